/*
 * A ListView that adds a footer row and asks a listener for more data when scrolling stops with
 * the last row, the footer, in view. It registers itself as the real scroll listener and passes
 * every callback on to any listener given through setOnScrollListener. isLoading and hasMore guard
 * loadMore so that only one request runs at a time, and the caller must call updateFooter after
 * each load to clear isLoading and set the footer text.
 */
package com.obdavel.xianyidian.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdavel.xianyidian.R;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Once false, loadMore does nothing until updateFooter(true) is called.
     */
    private boolean hasMore = true;

    private ProgressBar progressBar;
    private TextView footerText;

    private OnLoadMoreListener loadMoreListener;
    private OnScrollListener userScrollListener;

    private boolean isLoading;

    /**
     * Adapter index of the last visible row, refreshed on every onScroll.
     */
    private int lastVisibleItem;

    public LoadMoreListView(Context context) {
        super(context);
        initFooter(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFooter(context);
    }

    public void setOnloadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * initialize view and addFooterView to this listView
     *
     * @param context the context
     */
    private void initFooter(Context context) {
        View moreView = View.inflate(context, R.layout.footer_more, null);
        footerText = (TextView) moreView.findViewById(R.id.tv_load_more);
        progressBar = (ProgressBar) moreView.findViewById(R.id.pb_load_progress);
        addFooterView(moreView);
        setCacheColorHint(getResources().getColor(R.color.transparent));
        // Uses super because this class's own setOnScrollListener only stores the listener for
        // forwarding.
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Keeps the caller's listener for forwarding rather than replacing this view's own scroll
        // handling.
        this.userScrollListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
        // 滑动停止在最后一项时加载更多
        if (lastVisibleItem == getAdapter().getCount() - 1
                && scrollState == SCROLL_STATE_IDLE) {
            loadMore();
        }
    }

    public void updateFooter(boolean hasMore) {
        isLoading = false;

        this.hasMore = hasMore;
        if (!hasMore) {
            // A count of 1 means the footer is the only row, so the empty-data text is shown
            // instead of the end-of-list text.
            if (getAdapter().getCount() == 1) {
                footerText.setText(R.string.no_data);
                progressBar.setVisibility(View.GONE);
            } else {
                footerText.setText(R.string.no_more_data);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            footerText.setText(R.string.load_more);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void loadMore() {
        // A second trigger while a load is running, or after the last page, is ignored.
        if (!isLoading && hasMore) {
            isLoading = true;
            footerText.setText(R.string.loading_data);
            progressBar.setVisibility(View.VISIBLE);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
        // For example, first visible 5 with 6 rows visible gives 10.
        lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
