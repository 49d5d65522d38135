/*
 * Forwards every scroll change to one optional listener.
 */
package com.obdavel.xianyidian.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position to a listener.
 */
public class ObservableScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * Holds a single listener; setting another replaces it, and null stops the calls.
     */
    private OnScrollListener scrollListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            // x and y are the new scroll offsets in pixels, and oldx and oldy the previous ones.
            // The call comes after super has handled the change.
            scrollListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
