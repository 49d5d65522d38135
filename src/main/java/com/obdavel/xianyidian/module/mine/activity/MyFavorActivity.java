/*
 * Shows the user's favorite stations in a paged list, 10 per page, and keeps their favorite marks
 * in step with the station screen. initAll registers for bus events, sets up the adapter and
 * load-more listener, starts the first request and installs the empty view. Replies are appended
 * and advance currentPage, and a short page ends paging. Tapping a row remembers it in
 * selectedStation and opens StationActivity; a later FavorChangeEvent applies the new favorite
 * state to that remembered row.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.StationCollectlist;
import com.obdavel.xianyidian.model.event.FavorChangeEvent;
import com.obdavel.xianyidian.model.params.CollectList;
import com.obdavel.xianyidian.module.mine.adapter.MyFavorAdapter;
import com.obdavel.xianyidian.module.pilemap.map.StationActivity;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的收藏页面
 */
@ContentLayout(value = R.layout.activity_my_favor)
@Route(path = "/yidian/presenter/collection")
public class MyFavorActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener, LoaderListener {
    @BindView(R.id.listview)
    LoadMoreListView listView;
    @BindView(R.id.empty_view)
    AdapterEmptyView emptyView;

    private MyFavorAdapter adapter;
    private int currentPage = 1;
    private StationCollectlist loader;
    /**
     * The last tapped station; onFavorStationChanged updates this entry, so it is set before
     * StationActivity starts.
     */
    private CollectList.CollectStationInfo selectedStation;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleText(R.string.my_collection);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        EventBus.getDefault().register(this);
        adapter = new MyFavorAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnloadMoreListener(this);
        initListeners();

        emptyView.setTip( getString(R.string.collect_station_empty_tip));
        emptyView.setIcon( R.drawable.collect_empty);
        listView.setEmptyView(emptyView);

    }

    @OnItemClick(R.id.listview)
    void OnItemClickListener(AdapterView<?> parent, int position) {
        // The item comes from the list's adapter by position; a null item opens nothing and keeps
        // the previous selection.
        CollectList.CollectStationInfo collectInfo = (CollectList.CollectStationInfo) parent.getAdapter().getItem(position);
        if(collectInfo != null) {
            selectedStation = collectInfo;
            ActivityUtils.startActivityWithSlide(activity, new Intent(activity, StationActivity.class).putExtra("station_id", collectInfo.station_id));
        }
    }

    private void initListeners() {

        if (loader == null) {
            loader = new StationCollectlist();
        }
        loader.setRequestParams(currentPage, 10);
        loader.setLoadListener(this);
        loader.reload();
    }

    @Override
    public void onLoadEnd(int pageflag, Object data) {
        onCollectionsLoaded(pageflag, (CollectList) data);
    }

    public void onCollectionsLoaded(int pageflag, CollectList model) {
        Logger.debug((Object) "Load station collect list successfully. ");
        boolean hasMore = true;
        // Except for pageflag 3, each reply moves currentPage on; 9 items, for example, is under
        // 10 and turns hasMore off, while a null model or list leaves it true.
        if (pageflag != 3) currentPage++;
        if (model != null && model.info != null) {
            adapter.addFavorites(model.info);
            if (model.info.size() < 10) hasMore = false;
        }
        listView.updateFooter(hasMore);
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        Logger.e("Load station collect list failed. " + "errCode:" + errCode + ", errMsg:" + errMsg);
        // currentPage is unchanged, so the next load-more repeats the failed page.
        listView.updateFooter(true);
    }

    public static void start(FragmentActivity activity) {
        Intent intent = new Intent(activity, MyFavorActivity.class);
        ActivityUtils.startActivityWithSlide(activity, intent);
    }

    @Override
    public void onLoadMore() {
        loader.setRequestParams(currentPage, 10);
        loader.reload();
    }
    
    @Subscribe
    public void onFavorStationChanged(FavorChangeEvent event) {
        if (event != null && event.model != null && adapter != null) {
            // is_collected equal to 1 marks the station as favorite; any other value clears the
            // mark.
            adapter.setFavorite(selectedStation, event.model.is_collected == 1 ? true : false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
