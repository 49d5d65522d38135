/*
 * Shows the user's comments in a paged list that loads 10 per page. initAll sets up the adapter,
 * load-more and scroll listeners, fires the first request and installs the empty view; the
 * activity is its own loader listener. Each reply is appended to the adapter, advances currentPage
 * and sets the footer's has-more flag; reaching the end calls onLoadMore, which requests
 * currentPage.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.MyCommentLoader;
import com.obdavel.xianyidian.model.params.MyCommentModel;
import com.obdavel.xianyidian.module.mine.adapter.MyCommentAdapter;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

/**
 * 我的评论
 */
@ContentLayout(value = R.layout.activity_my_comment)
@Route(path = "/yidian/presenter/myComment")
public class MyCommentActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener, LoaderListener {
    @BindView(R.id.listview)
    LoadMoreListView listView;
    @BindView(R.id.empty_view)
    AdapterEmptyView emptyView;

    private MyCommentAdapter adapter;
    private int currentPage = 1;
    private MyCommentLoader loader;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleText(R.string.my_comment);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initListeners();
    }

    private void initListeners() {

        adapter = new MyCommentAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnloadMoreListener(this);
        // Pauses image loading while the list scrolls or flings.
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        if (loader == null) {
            loader = new MyCommentLoader();
        }
        loader.setRequestParams( currentPage, 10);
        loader.setLoadListener( this);
        loader.reload();

        emptyView.setTip( getString(R.string.comment_empty_tip));
        emptyView.setIcon( R.drawable.comment_empty);
        listView.setEmptyView(emptyView);
    }

    @Override
    public void onLoadEnd(int pageflag, Object data) {
        onCommentsLoaded( pageflag, (MyCommentModel) data);
    }

    public void onCommentsLoaded( int pageflag, MyCommentModel model) {
        boolean hasMore = true;
        // currentPage moves on after every reply except pageflag 3, so the next onLoadMore asks
        // for the following page.
        if( pageflag != 3) currentPage ++;
        if( model != null && model.lists != null) {
            adapter.addComments( model.lists);
            // A page shorter than 10 ends paging: 10 items keep the footer in has-more state, 7
            // turn it off. A null model or list leaves hasMore true.
            if( model.lists.size() < 10) hasMore = false;
        }
        listView.updateFooter( hasMore);
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        // currentPage is left as is and true is passed, so a later load-more asks for the same
        // page again.
        listView.updateFooter( true);
    }

    @Override
    public void onLoadMore() {
        loader.setRequestParams( currentPage, 10);
        loader.reload();
    }

}
