/*
 * Wraps ListView with an empty, unselectable header and a text footer, and keeps the loading flag
 * that makes load-more requests one at a time. startLoadMore sets the flag and the footer text,
 * and only stopLoadMore clears it, so the listener must call stopLoadMore when a page arrives.
 * Refresh is judged by touch: the down point counts only while the top row is visible.
 */
package com.obdavel.xianyidian.module.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that asks its PullListener for the next page when scrolled to the end (or when its
 * footer is tapped) while loading more is enabled, and for a refresh when pulled down from the
 * top by more than 60dp while refreshing is enabled. stopLoadMore ends a load. Its header row, the
 * pull-to-refresh header (empty here), is position 0: the adapter's items start at 1.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface PullListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView footer;
    private PullListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean loading;
    private float downY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp in pixels; at density 2 the footer's padding is 24px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(padding, padding, padding, padding);
        footer.setOnClickListener(v -> startLoadMore());
        addHeaderView(new View(context), null, false);
        addFooterView(footer, null, false);
        // Starts with loading more off, so the footer is hidden until setPullLoadEnable(true).
        setPullLoadEnable(false);
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(PullListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
        footer.setText("查看更多");
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText("查看更多");
    }

    private void startLoadMore() {
        if (pullLoadEnabled && !loading && listener != null) {
            loading = true;
            footer.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes header and footer, so with 10 items the last position is 11. This
        // fires when scrolling stops with that row in view.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // -1 marks a touch that did not start with the top row visible.
                downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                if (pullRefreshEnabled && downY >= 0 && listener != null
                        && ev.getY() - downY > 60 * getResources().getDisplayMetrics().density) {
                    listener.onRefresh();
                }
                downY = -1;
                break;
        }
        // The event always goes on to ListView, so a pull still scrolls normally.
        return super.onTouchEvent(ev);
    }
}
