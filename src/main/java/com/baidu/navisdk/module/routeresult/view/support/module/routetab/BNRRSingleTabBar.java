/*
 * Single-tab bar shown after route calculation, and clickable as one whole area. It holds two row
 * layouts, with helpers that return each row's layout params or default params when the row has
 * none of the right type.
 */
package com.baidu.navisdk.module.routeresult.view.support.module.routetab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * <p/>
 * 算路完成后，单Tab显示
 */
public class BNRRSingleTabBar extends RelativeLayout {
    private static final String TAG = BNRRSingleTabBar.class.getSimpleName();

    private LinearLayout firstRow;
    private LinearLayout secRow;

    public BNRRSingleTabBar(Context context) {
        super(context);
    }

    public BNRRSingleTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BNRRSingleTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置点击事件
     */
    public void setTabClickListener(View.OnClickListener listener) {
        // The listener is set on the bar itself, so a tap anywhere on it reaches the same
        // listener, unless a child view takes the click first.
        setOnClickListener(listener);
    }

    /**
     * 获取布局参数, 如果没有，则返回一个默认的布局参数
     */
    private LayoutParams getFirstRowLayoutParams() {
        LayoutParams params = null;

        // Inside this class, LayoutParams means RelativeLayout.LayoutParams. Params of any other
        // type, such as those from a LinearLayout parent, are replaced by a new full-width,
        // wrap-height set rather than cast.
        if (firstRow.getLayoutParams() == null
                || !(firstRow.getLayoutParams() instanceof LayoutParams)) {
            // The new params are only returned, not applied to firstRow, so the caller must set
            // them on the row for them to take effect.
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        } else {
            // The row's own params object is returned, so changing it changes the row's params
            // directly.
            params = (LayoutParams) firstRow.getLayoutParams();

        }

        return params;
    }

    /**
     * Follows the same rule as getFirstRowLayoutParams, applied to secRow.
     */
    private LayoutParams getSecRowLayoutParams() {
        LayoutParams params = null;

        if (secRow.getLayoutParams() == null
                || !(secRow.getLayoutParams() instanceof LayoutParams)) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        } else {
            params = (LayoutParams) secRow.getLayoutParams();

        }

        return params;
    }
}
