/*
 * Shows the saved route-plan history, read from a JSON cache in the local database and reloaded on
 * every resume. initListeners creates the adapter and the tap handler, and initTitleBar later
 * fills that adapter, so it depends on initAll having run first. Tapping an entry either opens its
 * detail screen or shows a one-time warning when a stored refresh time is newer than the entry.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.AppPreferences;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.data.database.util.DBUtil;
import com.obdavel.xianyidian.model.params.RoadPlanHistory;
import com.obdavel.xianyidian.module.roadplan.adapter.RoadPlanHistoryAdapter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 规划历史
 */
@ContentLayout(value = R.layout.activity_roadplan_history)
public class RoadPlanHistoryActivity extends BaseActivity {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.start_roadplan)
    TextView startRoadplan;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Starts empty and is replaced by the cached list on each reload; it can become null if the
     * cached object has no history.
     */
    private List<RoadPlanHistory.RoadPlanHistoryItem> historyItems = new ArrayList<>();
    private RoadPlanHistoryAdapter adapter;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("规划记录");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here keeps the list in step with the cache each time the screen comes back to
        // the front.
        initTitleBar();
    }

    @OnClick(R.id.start_roadplan)
    public void onViewClicked() {
        com.umeng.analytics.MobclickAgent.onEvent(this, "roadplan_history_start");
        EventTracker.onEvent(this, "roadplan_history_start");
        // Starting a new plan only closes this screen and returns to the activity below it.
        finish();
    }

    private void initListeners() {
        adapter = new RoadPlanHistoryAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /**
                 * 友盟统计
                 */
                EventTracker.onEvent(RoadPlanHistoryActivity.this, "roadplan_history_detail");
                com.umeng.analytics.MobclickAgent.onEvent(RoadPlanHistoryActivity.this, "roadplan_history_detail");


                long hisTime = AppPreferences.getInstance().getChinaSitesRefreshTime();
                // Example: a refresh time of 1000 and an item time of 900 shows the warning.
                // Because the time is then reset to 0, later taps on items with a positive time
                // open the detail instead, so the warning appears once.
                if (hisTime > historyItems.get(position).time) {
                    AppPreferences.getInstance().setChinaSitesRefreshTime(0L);
                    ActionSheetDialog dialog = new ActionSheetDialog(null, "该规划记录可能已经失效，建议重新规划", "知道了", null, null, activity, ActionSheetDialog.DialogStyle.Alert, null);
                    dialog.show();
                } else {
                    Bundle bundle = new Bundle();
                    // The cast throws ClassCastException unless the item type implements
                    // Serializable; the detail screen reads it under this key.
                    bundle.putSerializable("RoadPlanHistoryItem", (Serializable) historyItems.get(position));
                    ActivityUtils.startActivityWithSlide(activity, new Intent(activity, RoadPlanHistoryDetailActivity.class).putExtras(bundle));
                }

            }
        });
    }

    private void initTitleBar() {
        showLoadingDialog("正在获取数据", false, null);
        /**
         * 从缓存读取规划记录
         */
        RoadPlanHistory his = (RoadPlanHistory) DBUtil.getCacheByJson("K_CACHE_KEY_ROADPLAN_HISTORY", RoadPlanHistory.class);
        // A missing cache entry leaves the current list unchanged.
        if (his != null) {
            historyItems = his.history;
        }
        adapter.setItems(historyItems);
        dismissLoadingDialog();
        // The null check covers a cached object whose history field is null.
        if (historyItems == null || historyItems.size() == 0) {
            listview.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        } else {
            listview.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
    }
}
