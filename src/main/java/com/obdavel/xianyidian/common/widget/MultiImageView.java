/*
 * Lays out a wall of images in rows of at most three square cells, sized from the width the view
 * was last measured at. setList stores the URLs and, once a width is known, recomputes the sizes
 * and rebuilds the rows. onMeasure calls setList again whenever the measured width changes, so a
 * list given before the first measure is laid out then. Until a width is known, buildLayout adds
 * only one empty placeholder View. Each cell loads its URL through Universal Image Loader and
 * reports clicks with its list index.
 */
package com.obdavel.xianyidian.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.sdk.util.DensityUtil;

import java.util.ArrayList;

public class MultiImageView extends LinearLayout {

    // 照片墙容器的宽度。 Each grid keeps its own, as last measured.
    public int containerWidth = 0;

    private OnImageClickListener listener;

    /**
     * Used for cells in the first column, which have no left margin; rightImageLayoutParams adds a
     * left margin of spacing for the other columns.
     */
    private LinearLayout.LayoutParams imageLayoutParams;

    private LinearLayout.LayoutParams rightImageLayoutParams;

    private LinearLayout.LayoutParams singleLayoutParams;

    private LinearLayout.LayoutParams rowLayoutParams;

    private ArrayList<String> imageUrls;

    // size
    private int imageSize = 0;

    // distance
    private int spacing = DensityUtil.dip2px(getContext(), 3f);

    // 每行显示的最大数量
    private int columnCount = 3;

    // the max width of image
    private int maxImageWidth;

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setOnItemClickListener(OnImageClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    /**
     * 根据传入的图片地址,绘制图片墙面板
     *
     * @param list 原始图片地址
     */
    public void setList(ArrayList<String> list) throws IllegalArgumentException {
        if (list == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        this.imageUrls = list;

        if (containerWidth > 0) {
            // Three cells and two gaps fill the width; for 300 px with a 9 px spacing the cells
            // are (300 - 18) / 3 = 94 px and maxImageWidth is 200 px. If no width is known yet,
            // the old layout params are kept.
            imageSize = (containerWidth - spacing * 2) / 3;
            maxImageWidth = (containerWidth * 2) / 3;  // 设置最大选取宽度为容器宽的2/3
            initLayoutParams();
        }
        buildLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Captures the width whenever the measured width changes, then rebuilds the children
        // before super.onMeasure so they are measured in this same pass.
        int width = measureWidth(widthMeasureSpec);
        // Rebuilding only on a changed, non-zero width keeps each measure pass from rebuilding the
        // rows again.
        if (width > 0 && width != containerWidth) {
            containerWidth = width;
            if (imageUrls != null && imageUrls.size() > 0) {
                setList(imageUrls);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Determines the width of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The width of the view, honoring constraints from measureSpec
     */
    private int measureWidth(int measureSpec) {
        // Under UNSPECIFIED this returns 0, which leaves containerWidth as it was.
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // Use all the width we are allowed.
            result = specSize;
        }
        return result;
    }

    private void initLayoutParams() {
        singleLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        imageLayoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);

        rightImageLayoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        rightImageLayoutParams.setMargins(spacing, 0, 0, 0);

        rowLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void buildLayout() {
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        if (containerWidth == 0) {      //  Current the container's width is zero, could'not to render multiImageView to UI
            addView(new View(getContext()));
            return;
        }
        if (imageUrls == null || imageUrls.size() == 0) {
            return;
        }
        // 获取图片总数量
        int allCount = imageUrls.size();

        // 获取行数
        int rowCount = allCount / columnCount + (allCount % columnCount > 0 ? 1 : 0);

        // 根据行数添加每行图片布局
        for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setLayoutParams(rowLayoutParams);
            if (rowCursor != 0) {
                rowLayout.setPadding(0, spacing, 0, 0);
            }

            // 获取列数
            int columnCount = this.columnCount;
            if (allCount % columnCount == 0) {
                columnCount = this.columnCount;
            } else {
                columnCount = allCount % columnCount;
            }
            if (rowCursor != (rowCount - 1)) {
                columnCount = this.columnCount;
            }
            addView(rowLayout);

            // Index in imageUrls of this row's first cell.
            int rowOffset = rowCursor * this.columnCount;
            for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                int position = columnCursor + rowOffset;
                // Every cell is built as a square multi-image cell.
                rowLayout.addView(createImageView(position, true));
            }
        }
    }

    /**
     * 创建ImageView
     *
     * @param position     位置
     * @param isMultiImage 是否是多个图片
     */
    private ImageView createImageView(final int position, boolean isMultiImage) {
        String url = imageUrls.get(position);

        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundColor(Color.parseColor("#f9f9f9"));
        if (isMultiImage) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // position % columnCount is 0 exactly for the first column, which gets no left margin.
            imageView.setLayoutParams((position % columnCount == 0) ? imageLayoutParams : rightImageLayoutParams);
        } else {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // 图片尺寸未知时使用默认布局
            final int[] wh = {0, 0};
            if (wh[0] != 0 && wh[1] != 0) {
                float h_w_scale = (float) wh[1] / (float) wh[0];
                int imageW = wh[0];
                int imageH = wh[1];
                if (wh[0] > maxImageWidth) {
                    imageW = maxImageWidth;
                    imageH = (int) (imageW * h_w_scale);
                } else if (wh[0] < imageSize) {
                    imageW = imageSize;
                    imageH = (int) (imageW * h_w_scale);
                }
                LayoutParams params = new LayoutParams(imageW, imageH);
                imageView.setLayoutParams(params);
            } else {
                imageView.setLayoutParams(singleLayoutParams);
            }
        }
        // The id comes from the URL's hash, so equal URLs give views with equal ids.
        imageView.setId(url.hashCode());
        imageView.setOnClickListener(new PositionClickListener(position));
        imageView.setBackgroundColor(getResources().getColor(R.color.im_font_color_text_hint));
        ImageLoader.getInstance().displayImage(imageUrls.get(position), imageView, ImageOptions.defaultImageOptions);
        return imageView;
    }

    /**
     * Captures the index at build time, so a click reports the position the cell had when the rows
     * were last rebuilt.
     */
    private class PositionClickListener implements OnClickListener {
        private int position;

        public PositionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onImageClick(view, position);
            }
        }
    }

    public interface OnImageClickListener {
        void onImageClick(View view, int position);
    }

}
