/*
 * A ViewDragHelper that tracks only the left edge captures the first child when an edge drag
 * starts. The child then moves horizontally between 0 and the layout's width. On release it
 * settles either at the full width or back at 0, and once its left edge reaches the width the
 * activity is finished. While disabled, touches pass through.
 */
package com.obdavel.xianyidian.common.widget.swipeback;

import android.app.Activity;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps a screen's content so that, while enabled, dragging it from the left edge past a third
 * of its width closes the screen; a shorter drag springs back.
 */
public class SwipeBackLayout extends FrameLayout {

    private final Activity activity;
    private final ViewDragHelper dragHelper;
    private boolean enabled = true;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Refusing direct captures means a drag that does not start at the left edge never
                // moves the content.
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                dragHelper.captureChildView(getChildAt(0), pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(0, Math.min(getWidth(), left));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // In a 1080-pixel-wide layout, a release with left above 360 closes the screen and
                // anything less springs back.
                boolean close = child.getLeft() > getWidth() / 3;
                dragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                // The clamp stops left at the width, so this fires when a closing settle or a drag
                // reaches the right edge.
                if (left >= getWidth()) {
                    SwipeBackLayout.this.activity.finish();
                }
            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setSwipeBackEnable(boolean enable) {
        enabled = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no child there is nothing to capture, so touches are left to the children.
        return enabled && getChildCount() > 0 && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enabled) {
            return false;
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle by one frame until it ends; a closing settle ends by finishing the
        // activity.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
