/*
 * LinearLayout whose height can be pinned. A positive minHeight makes onMeasure pass an EXACTLY
 * spec of that size, so the layout measures exactly that tall, while zero or less restores normal
 * measuring.
 */
package com.baidu.navisdk.commute.ui.widgets.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BlankLinearLayout extends LinearLayout {

    private int minHeight;

    public BlankLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlankLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        // Updates the measured height at once and keeps the last measured width; onMeasure applies
        // the same value on later passes.
        if (minHeight > 0) {
            setMeasuredDimension(getMeasuredWidth(), minHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (minHeight > 0) {
            int newSpec = MeasureSpec.makeMeasureSpec(minHeight, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, newSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
