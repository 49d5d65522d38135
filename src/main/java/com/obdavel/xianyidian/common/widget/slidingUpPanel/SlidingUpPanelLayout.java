/*
 * Lays out child 0 over the whole layout, and child 1, the panel, with its top at collapsedTop
 * minus slideOffset times range. range is how much of the panel's measured height lies beyond
 * panelHeight. A ViewDragHelper drags only the panel, clamped between collapsed and fully
 * expanded, and each move updates slideOffset and reports DRAGGING. On release the panel settles
 * to one end, animated through computeScroll. The state becomes EXPANDED or COLLAPSED only once
 * the helper goes idle.
 */
package com.obdavel.xianyidian.common.widget.slidingUpPanel;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two children: the main content, filling the layout, and a panel over its bottom. Collapsed,
 * the panel shows its top panelHeight pixels; dragged up it slides out to its full height and
 * settles expanded or collapsed on release.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final ViewDragHelper dragHelper;
    private PanelSlideListener listener;
    private PanelState state = PanelState.COLLAPSED;
    private int panelHeight;
    /**
     * Fraction of range the panel is pulled up: 0 when collapsed, 1 when expanded. onLayout reads
     * it, so a relayout keeps the panel where the drag left it.
     */
    private float slideOffset;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the second child can be captured; touches on the content are never dragged.
                return child == panel();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                // Zero when the panel is no taller than panelHeight.
                return range();
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // The top is kept between collapsedTop - range (expanded) and collapsedTop. For
                // example, a layout 1000 high with panelHeight 100 and a panel 400 tall gives
                // 600..900.
                return Math.max(collapsedTop() - range(), Math.min(collapsedTop(), top));
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                // With the numbers above, a top of 750 gives (900 - 750) / 300 = 0.5. A zero range
                // yields 0 instead of dividing by zero.
                slideOffset = range() == 0 ? 0 : (float) (collapsedTop() - top) / range();
                setState(PanelState.DRAGGING);
                if (listener != null) {
                    listener.onPanelSlide(child, slideOffset);
                }
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // An upward fling (negative y velocity) expands and a downward one collapses. With
                // no velocity the nearer end wins, and exactly 0.5 collapses.
                boolean expand = yvel < 0 || (yvel == 0 && slideOffset > 0.5f);
                dragHelper.settleCapturedViewAt(child.getLeft(), expand ? collapsedTop() - range() : collapsedTop());
                // Starts the frame loop in computeScroll that drives the settle animation.
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int dragState) {
                if (dragState == ViewDragHelper.STATE_IDLE) {
                    // Uses the same 0.5 split as the release, so the reported state matches the
                    // end the panel settled at.
                    setState(slideOffset > 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                }
            }
        });
    }

    private View panel() {
        // Null while there are fewer than two children; every caller checks for that.
        return getChildAt(1);
    }

    private int collapsedTop() {
        return getHeight() - panelHeight;
    }

    private int range() {
        View panel = panel();
        // Clamped at 0, so a panel shorter than panelHeight gives no range rather than a negative
        // one.
        return panel == null ? 0 : Math.max(0, panel.getMeasuredHeight() - panelHeight);
    }

    private void setState(PanelState newState) {
        // The listener hears only real changes, so the many DRAGGING reports during one drag reach
        // it once.
        if (newState != state) {
            PanelState previous = state;
            state = newState;
            if (listener != null) {
                listener.onPanelStateChanged(panel(), previous, newState);
            }
        }
    }

    public void setPanelHeight(int panelHeight) {
        this.panelHeight = panelHeight;
        // collapsedTop and range both depend on this value, so the panel has to be laid out again.
        requestLayout();
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as they are, whatever the mode. The content is forced to the full
        // size, while the panel may be any height up to it.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, i == 0 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, r - l, b - t);
        }
        View panel = panel();
        if (panel != null) {
            // Derived from slideOffset rather than the panel's current top, so layout passes keep
            // a dragged or settled position.
            int top = collapsedTop() - Math.round(slideOffset * range());
            panel.layout(0, top, r - l, top + panel.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle by one frame and asks for another until the helper reports it is
        // done.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
