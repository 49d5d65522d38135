/*
 * onInterceptTouchEvent records where a touch begins and takes over the gesture once it moves left
 * past the touch slop while the first child cannot scroll further right. onTouchEvent then shifts
 * the child by half the drag and, on release, animates it back and calls the listener if the drag
 * passed the threshold.
 */
package com.obdavel.common.widget.drager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one horizontally scrolling child. Once the child cannot scroll further right, a leftward
 * drag pulls it along (at half speed); releasing after more than 60dp tells the DragListener, and
 * the child springs back.
 */
public class DragContainer extends FrameLayout {

    private DragListener dragListener;
    private final int touchSlop;
    private final float threshold;
    private float downX;

    public DragContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp in pixels, for example 180px at density 3.0.
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    public void setDragListener(DragListener listener) {
        dragListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && child != null) {
            // downX minus the current x is positive for a leftward drag; the gesture is taken only
            // when it exceeds the slop, for example 30px against a 24px slop.
            return downX - ev.getX() > touchSlop && !child.canScrollHorizontally(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (child == null) {
            return false;
        }
        // Rightward movement is clamped to 0, so the child only ever moves left.
        float dx = Math.min(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                child.setTranslationX(dx / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                child.animate().translationX(0);
                // Cancel still springs the child back but never calls the listener. The full drag
                // is compared, not the halved shift: a 150px drag shows 75px of movement and
                // passes the 120px threshold at density 2.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && -dx > threshold && dragListener != null) {
                    dragListener.onDragEvent();
                }
                break;
        }
        return true;
    }
}
