/*
 * A ViewPager fills the frame and shows one centre-cropped ImageView per resource id passed to
 * setData. The enter and skip views are looked up from the root view rather than inside the
 * banner, and updateGuideViews switches them whenever the page or the data changes. setData and
 * setOnGuideClick may be called in either order, since updateGuideViews does nothing until the
 * views are known.
 */
package com.obdavel.common.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Swipeable full-screen guide pages. The enter and skip views named in setOnGuideClick come from
 * the screen's layout; enter shows on the last page only, skip on the others.
 */
public class Banner extends FrameLayout {

    public interface OnGuideClickListener {
        void onGuideClick();
    }

    private final ViewPager pager;
    private int[] images = new int[0];
    private View enterView;
    private View skipView;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // Index 0 keeps the pager below any other children in drawing order.
        addView(pager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateGuideViews();
            }
        });
    }

    public void setOnGuideClick(int enterId, int skipId, final OnGuideClickListener listener) {
        enterView = getRootView().findViewById(enterId);
        skipView = getRootView().findViewById(skipId);
        // Both views share one handler, so the listener cannot tell enter from skip.
        OnClickListener click = v -> listener.onGuideClick();
        enterView.setOnClickListener(click);
        skipView.setOnClickListener(click);
        updateGuideViews();
    }

    public void setData(int... imageIds) {
        // The array is kept by reference, and the adapter reads it for every count and every page.
        images = imageIds;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(images[position]);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are made on demand and removed when the pager drops them, so only the
                // pages near the current one exist as views.
                container.removeView((View) object);
            }
        });
        updateGuideViews();
    }

    private void updateGuideViews() {
        if (enterView == null) {
            return;
        }
        // last is true on the final page, for example index 2 of 3 images; with no images length-1
        // is -1, so index 0 counts as last and only enter shows.
        boolean last = pager.getCurrentItem() >= images.length - 1;
        enterView.setVisibility(last ? VISIBLE : GONE);
        skipView.setVisibility(last ? GONE : VISIBLE);
    }
}
