/*
 * A ViewPager that, while on its first page, keeps leftward, mostly horizontal drags for itself
 * and lets an enclosing parent take clearly vertical drags; on any later page it always stops the
 * parent from intercepting. Every event still goes on to ViewPager afterwards.
 */
package com.obdavel.xianyidian.common.widget;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class PhotoViewPager extends ViewPager {

    private int touchSlop;
    float lastX, lastY; // 记录上次触笔的位置

    public PhotoViewPager(Context context) {
        super(context);
        init();
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        Context context = getContext();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The paging touch slop, scaled for the screen density; it is the threshold for a real
        // vertical drag.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentItem() == 0) {

            float x = ev.getX();
            float y = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float xDiff = Math.abs(x - lastX);
                    float yDiff = Math.abs(y - lastY);
                    // For example, moving from x=200 to x=180 while y changes by 5 gives 0.5 * 20
                    // = 10 > 5, so the pager keeps the gesture; any rightward move falls through
                    // to the vertical check.
                    if (xDiff > 0 && (x - lastX) < 0 && 0.5F * xDiff > yDiff) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (yDiff > touchSlop && xDiff < touchSlop) { // 必须把y轴的判断放在else里面，否则一些小的移动也会放行
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting the finger always releases the parent, ready for the next gesture.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Stored only while on page 0, so the next move is measured from these coordinates.
            lastX = x;
            lastY = y;
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

}
