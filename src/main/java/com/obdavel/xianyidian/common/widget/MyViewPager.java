/*
 * Wraps ViewPager's touch interception so a multi-touch pointer error does not crash the screen.
 */
package com.obdavel.xianyidian.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The photo pager: a pinch on a zoomable page can end with a pointer index that ViewPager no
 * longer tracks, which it reports by throwing; such an event is dropped instead.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means the pager does not take over this gesture, so the child page still
        // receives the event; exceptions of any other type still propagate.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
