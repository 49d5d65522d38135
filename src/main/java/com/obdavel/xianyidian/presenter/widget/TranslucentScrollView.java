/*
 * Scales a registered header view while the scroll view sits at its top and the finger moves down
 * from where the pull began, and animates it back to normal size on release or cancel. Scrolling
 * itself always goes on to ScrollView.
 */
package com.obdavel.xianyidian.presenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView whose header view (setPullZoomView) grows when the content is pulled down at the
 * top, and shrinks back on release.
 */
public class TranslucentScrollView extends ScrollView {

    private View zoomView;
    /**
     * -1 means no pull anchor; the first move seen at the top sets it.
     */
    private float downY = -1;

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (downY < 0) {
                            downY = ev.getY();
                        }
                        float pull = Math.max(0, ev.getY() - downY);
                        // The scale grows from 1 to at most 1.5 as the pull reaches the header's
                        // height: a 400px header pulled 200px gives 1 + 0.5 / 2 = 1.25. The max
                        // with 1 keeps the division away from zero before layout.
                        float scale = 1 + Math.min(pull / Math.max(1, zoomView.getHeight()), 1) / 2;
                        // Pivot at the top edge, so the header grows downward.
                        zoomView.setPivotY(0);
                        zoomView.setScaleX(scale);
                        zoomView.setScaleY(scale);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    downY = -1;
                    zoomView.animate().scaleX(1).scaleY(1);
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
