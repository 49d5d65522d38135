/*
 * Sizes a ViewPager to the page it currently shows. Pages are registered by position with
 * addPageView, and updateHeight picks the current one. onMeasure then measures that page without a
 * height limit and forces the pager to exactly that height. Swiping can also be switched off.
 */
package com.obdavel.xianyidian.presenter.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 动态计算高度ViewPager
 */
public class AutoHeightViewPager extends ViewPager {
    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int pageHeight = 0;
    private int currentItem;
    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size check treats positions as running from 0 without gaps, so a size greater than
        // the index means that page is registered; otherwise the last measured height, initially
        // 0, is reused.
        if (pageViews.size() > currentItem) {
            View child = pageViews.get(currentItem);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pageHeight = child.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));
    }

    public void updateHeight(int current) {
        currentItem = current;
        if (pageViews.size() > current) {
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pageHeight);
            } else {
                layoutParams.height = pageHeight;
            }
            // This requests a new layout, and its measure pass sizes the pager to the newly chosen
            // page.
            this.setLayoutParams(layoutParams);
        }
    }

    public void addPageView(View view, int position) {
        pageViews.put(position, view);
    }

    //判断是否可以滑动
    private boolean scrollable = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, touches are not intercepted from children, and onTouchEvent consumes them
        // without passing them to ViewPager, so no page drag starts.
        return scrollable ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable ? super.onTouchEvent(ev) : true;
    }

    public boolean getScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
