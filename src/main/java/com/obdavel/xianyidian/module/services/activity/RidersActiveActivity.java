/*
 * Shows rider activities as a scrolling list that loads more items as the user reaches the end,
 * with a no-data view when it is empty. One RidersListLoader serves both the first load and each
 * load-more, and its results are added to RidersAdapter. A page with fewer than 10 items tells the
 * footer there is no more to load. Tapping an item opens its title and details in the in-app
 * browser, and resume and pause report the page to Umeng analytics.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.os.Bundle;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.RidersListLoader;
import com.obdavel.xianyidian.model.params.RidersListItemModel;
import com.obdavel.xianyidian.module.services.adapter.RidersAdapter;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

@ContentLayout(value = R.layout.activity_riders)
@Route(path = "/yidian/presenter/rideractivities")
public class RidersActiveActivity extends BaseActivity
        implements LoadMoreListView.OnLoadMoreListener, LoaderListener<RidersListItemModel> {
    @BindView(R.id.empty_view)
    AdapterEmptyView emptyView;
    @BindView(R.id.listview)
    LoadMoreListView listView;

    /**
     * Starts at 1 and goes up by one after each full page of 10.
     */
    private int pageNum = 1;
    private RidersAdapter adapter;
    private RidersListLoader listLoader;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle(R.string.riders_activities);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initListeners();
    }

    private void initListeners() {
        adapter = new RidersAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnloadMoreListener(this);

        emptyView.setTip(getString(R.string.no_data));
        emptyView.setIcon(R.drawable.no_data);

        // The list shows emptyView whenever the adapter has no items.
        listView.setEmptyView(emptyView);

        // The loader is created once with a page size of 10, and reload() is used both here and in
        // onLoadMore.
        if(listLoader == null) {
            listLoader = new RidersListLoader(pageNum, 10);
        }
        listLoader.setLoadListener(this);
        listLoader.reload();
    }

    @OnItemClick(R.id.listview)
    void OnItemClickListener(AdapterView<?> parent, int position) {
        // The item is taken from the parent's adapter, and a null item is ignored.
        RidersListItemModel itemModel = (RidersListItemModel) parent.getAdapter().getItem(position);
        if(itemModel != null) {
            PageRouter.navigateToBrowser(this, itemModel.title, itemModel.details);
        }
    }

    @Override
    public void onLoadEnd(int pageflag, RidersListItemModel result) {
        onRidersLoaded(pageflag, result);
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        // A failed load still reports more data, so the footer allows another attempt.
        listView.updateFooter(true);
    }

    public void onRidersLoaded(int pageflag, RidersListItemModel ridersList) {
        // hasMore stays true for a null result or a null list. With 10 items pageNum goes from 1
        // to 2 and paging continues, but with 7 items hasMore becomes false.
        boolean hasMore = true;
        if(ridersList != null && ridersList.lists != null) {
            adapter.addItems(ridersList.lists);
            if(ridersList.lists.size() < 10) {
                hasMore = false;
            } else {
                pageNum++;
            }
        }

        listView.updateFooter(hasMore);
    }

    @Override
    public void onLoadMore() {
        listLoader.reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here is paired with page end in onPause.
        com.umeng.analytics.MobclickAgent.onPageStart("");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("");
    }
}
