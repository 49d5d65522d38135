/*
 * Full-screen photo pager for a site's images. initAll first reads the image URL list, the
 * starting index and the title from the intent. It then builds the pager adapter, jumps to the
 * starting page and keeps a "current/total" counter updated as pages change. Each page is an
 * ImageView with a zoom attacher, filled by the shared image loader, and tapping a page closes the
 * screen. With no images the pager still shows one page with a default picture, and the counter
 * reads 1/1.
 */
package com.obdavel.xianyidian.module.pilemap.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.common.widget.MyViewPager;
import com.obdavel.xianyidian.common.widget.photoview.PhotoViewAttacher;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.ArrayList;

@ContentLayout(R.layout.activity_photo_detail)
public class PhotoDetailActivity extends BaseActivity {

    ArrayList<String> images;

    @BindView(R.id.vp_photo) MyViewPager vpPhoto;
    @BindView(R.id.tv_photo_position) TextView tvPhotoPosition;

    private int currentItem;


    private ImagePagerAdapter adapter;
    private String title;

    @Override
    protected boolean isTitleBarEnabled() {
        // Asks the base activity not to use a title bar. The title code in initListeners runs only
        // if titleBar is still non-null.
        return false;
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // Order matters: initListeners fills images and currentItem, which initTitleBar reads to
        // size the pager and the counter.
        initListeners();
        initTitleBar();
    }

    private void initListeners() {
        this.currentItem = getIntent().getIntExtra("currentItem", 0);
        this.title = getIntent().getStringExtra("title");
        // getStringArrayListExtra returns null when the extra is absent; the later code treats
        // null and empty lists alike.
        this.images = getIntent().getStringArrayListExtra("images");
        if (this.titleBar != null) {
            this.titleBar.setTitle(this.title + "实景图");
            this.titleBar.setBackButtonVisible(true);
        }
    }

    private void initTitleBar() {
        this.adapter = new ImagePagerAdapter();
        this.vpPhoto.setAdapter(this.adapter);
        // The counter is one-based: starting at index 2 with 5 images shows "3/5". An empty or
        // missing list shows "1/1", which matches the single placeholder page.
        if (this.images == null || this.images.size() <= 0) {
            this.tvPhotoPosition.setText("1/1");
        } else {
            this.tvPhotoPosition.setText((this.currentItem + 1) + "/" + this.images.size());
        }
        this.vpPhoto.setCurrentItem(this.currentItem);
        this.vpPhoto.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With no images the counter keeps its "1/1" text.
                if (PhotoDetailActivity.this.images != null && PhotoDetailActivity.this.images.size() > 0) {
                    PhotoDetailActivity.this.tvPhotoPosition.setText((position + 1) + "/" + PhotoDetailActivity.this.images.size());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reports one page when there are no images, so the default picture still appears.
            return (PhotoDetailActivity.this.images == null || PhotoDetailActivity.this.images.size() <= 0) ? 1 : PhotoDetailActivity.this.images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(PhotoDetailActivity.this.getApplicationContext());
            if (PhotoDetailActivity.this.images == null || PhotoDetailActivity.this.images.size() == 0) {
                imageView.setImageResource(R.drawable.pile_detail_default);
            }
            // The attacher adds zoom and tap handling to the plain ImageView.
            final PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
            if (PhotoDetailActivity.this.images != null && PhotoDetailActivity.this.images.size() > 0) {
                ImageLoader.getInstance().displayImage(PhotoDetailActivity.this.images.get(position), imageView, ImageOptions.photoOptions, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Refreshes the attacher once the bitmap arrives, so its scaling matches
                        // the loaded image instead of the empty view.
                        attacher.update();
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }
                });
            }
            attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    PhotoDetailActivity.this.finish();
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }
}
