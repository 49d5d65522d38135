// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (not served by any registry): a frame around one
// scrolling content view. Dragging up once the content can scroll no further down asks the listener for more,
// once, until finishLoadMore(). Pull-to-refresh is not stood in for: the app turns it off.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean loadMoreEnabled;
    private boolean loading;
    private OnLoadMoreListener loadMoreListener;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /**
     * Loading here shows no footer and the content does not move, unlike SmartRefreshLayout, which
     * pulls a footer view up into sight while it loads more.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !loading && loadMoreEnabled
                && loadMoreListener != null
                && downY - e.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            if (content == null || !content.canScrollVertically(1)) {
                loading = true;
                loadMoreListener.onLoadMore(this);
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
