// Stand-in for cc.shinichi ImagePreview (not served by any registry): shows a list of images full screen, from a
// given one on, in a dialog; a swipe shows the next or previous image, and a tap closes it when allowed.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<String> images = new ArrayList<>();
    private boolean clickClose = true;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        this.images = images == null ? new ArrayList<String>() : images;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enabled) {
        clickClose = enabled;
        return this;
    }

    /** A swipe here turns the page, so there is no drag-to-close. */
    public ImagePreview setEnableDragClose(boolean enabled) {
        return this;
    }

    /** The stand-in shows no download button. */
    public ImagePreview setShowDownButton(boolean shown) {
        return this;
    }

    /** The stand-in shows no close button. */
    public ImagePreview setShowCloseButton(boolean shown) {
        return this;
    }

    /**
     * In this stub start shows the images in a full-screen Dialog on the given context, and does
     * nothing without a context or images. The library instead opens its own preview activity.
     */
    public void start() {
        if (context == null || images.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        root.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        final int[] shown = {Math.max(0, Math.min(index, images.size() - 1))};
        final Runnable show = new Runnable() {
            @Override
            public void run() {
                indicator.setText((shown[0] + 1) + "/" + images.size());
                Glide.with(context).load(images.get(shown[0])).into(image);
            }
        };
        final GestureDetector gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (clickClose) {
                    dialog.dismiss();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int next = shown[0] + (velocityX < 0 ? 1 : -1);
                if (next >= 0 && next < images.size()) {
                    shown[0] = next;
                    show.run();
                }
                return true;
            }
        });
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestures.onTouchEvent(event);
            }
        });
        show.run();
        dialog.setContentView(root);
        dialog.show();
    }
}
