/*
 * Lets the user pick a start and an end location, enter the vehicle's maximum range, and open a
 * route map with them, while keeping a list of past routes that can be swiped to delete. Start and
 * end live in startEntity and endEntity. They are filled from the cached current location at
 * setup, from ChoiceLocationActivity results, from a tapped history row, or by swapping, and
 * showSoftInput redraws both address labels after each change. Planning passes both points and the
 * range to RoadPlanMapActivity and rewrites the route into the history table. refreshHistory
 * reloads that table into the list on every resume and after each location result.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.widget.SuperTextView;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.DensityUnit;
import com.obdavel.xianyidian.common.util.DialogHelper;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.database.dao.RoadplanWayHistoryDao;
import com.obdavel.xianyidian.data.database.model.DBRoadplanWayHistory;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.data.persistent.PreferencesUtil;
import com.obdavel.xianyidian.model.params.MyCarListModel;
import com.obdavel.xianyidian.model.params.RoadPlanLocationEntity;
import com.obdavel.xianyidian.module.mine.activity.MyCarActivity;
import com.obdavel.xianyidian.module.roadplan.activity.ChoiceLocationActivity;
import com.obdavel.xianyidian.module.roadplan.activity.RoadPlanHistoryActivity;
import com.obdavel.xianyidian.module.roadplan.activity.RoadPlanMapActivity;
import com.obdavel.xianyidian.module.roadplan.adapter.RoadPlanWayHistoryAdapter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.List;

/**
 * 说明：路线规划页<br/>
 */
@ContentLayout(value = R.layout.activity_route_plan)
public class RoutePlanActivity extends BaseActivity {
    /**
     * Request codes passed to ChoiceLocationActivity; onActivityResult uses them to decide whether
     * the returned location becomes the start or the end.
     */
    public static final int REQUEST_START_LOCATION = 1;
    public static final int REQUEST_END_LOCATION = 2;
    @BindView(R.id.tv_recorder)
    TextView recorderTv;
    @BindView(R.id.tv_address_start)
    TextView startAddrTv;//起点
    @BindView(R.id.tv_address_end)
    TextView endAddrTv;//目的地址
    @BindView(R.id.tv_add_car_model)
    SuperTextView addCarTv;//车辆型号
    @BindView(R.id.edt_max_mileage)
    EditText maxMileageEdt;//最大续航里程
    @BindView(R.id.btn_start_plan)
    Button startPlanBtn;//开始规划
    @BindView(R.id.img_exchange_start_end)
    ImageView exchangeImg;//交换起点终点

    /**
     * Set to this activity in initAll; the anonymous listeners use it for the DAO and for event
     * tracking.
     */
    private Context context;
    /**
     * Chosen start point, null until the cached location, a picked location or a history row
     * supplies one; validateInput refuses to plan while it is null.
     */
    private RoadPlanLocationEntity startEntity;
    @BindView(R.id.roadplan_history_list)
    SwipeMenuListView roadplanHistoryList;//规划历史
    /**
     * Rows last loaded by refreshHistory; the swipe delete and the item click index into it
     * directly with list row positions.
     */
    private List<DBRoadplanWayHistory> historyList;
    private RoadPlanWayHistoryAdapter historyAdapter;
    /**
     * Footer row that clears all history; createFooterView replaces this reference each time it
     * inflates one, so removeFooterView targets the latest footer.
     */
    private View footerView;
    private RoadPlanLocationEntity endEntity;

    /**
     * Order matters: initTitleBar creates historyAdapter, which refreshHistory relies on, and
     * fills startEntity from the cached location before any user input.
     */
    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        context = this;
        initListeners();
        initTitleBar();
        // Its return value is dropped here; the call only sets footerView, and refreshHistory
        // attaches a footer once history exists.
        createFooterView();
        checkFirstLaunch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history and the car label each time the page comes back to the front, so changes
        // made while away are shown.
        refreshHistory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent for this running activity opens the history page instead of changing the
        // current inputs.
        ActivityUtils.startActivityWithSlide(RoutePlanActivity.this, new Intent(RoutePlanActivity.this, RoadPlanHistoryActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without data leave both points unchanged.
        if (resultCode == RESULT_OK && data != null) {
            // Both request codes share this extra key; any other request code still triggers the
            // redraw and reload below but changes neither point.
            RoadPlanLocationEntity entity = (RoadPlanLocationEntity) data.getSerializableExtra("RoadPlanLocationEntity");
            if (requestCode == REQUEST_START_LOCATION) {
                startEntity = entity;
            }
            if (requestCode == REQUEST_END_LOCATION) {
                endEntity = entity;
            }
            // Despite its name, showSoftInput only sets the two address texts and the start
            // label's background.
            showSoftInput();
            refreshHistory();
        }

    }

    @OnClick({R.id.img_exchange_start_end, R.id.tv_address_start, R.id.tv_address_end, R.id.tv_add_car_model, R.id.btn_start_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_exchange_start_end:
                // The swap needs at least one point; with only one set it moves that point to the
                // other side, e.g. start=A, end=null becomes start=null, end=A.
                if (startEntity == null && endEntity == null) {
                    return;
                }
                RoadPlanLocationEntity entity = startEntity;
                startEntity = endEntity;
                endEntity = entity;
                showSoftInput();
                break;
            case R.id.tv_address_start:
                ActivityUtils.startActivityForResultWithSlide(this, new Intent(this, ChoiceLocationActivity.class), REQUEST_START_LOCATION);
                break;
            case R.id.tv_address_end:
                ActivityUtils.startActivityForResultWithSlide(this, new Intent(this, ChoiceLocationActivity.class), REQUEST_END_LOCATION);
                break;
            case R.id.tv_add_car_model:
                com.umeng.analytics.MobclickAgent.onEvent(context, "my_car_click");
                EventTracker.onEvent(context, "my_car_click");
                ActivityUtils.startActivityWithSlide(RoutePlanActivity.this, new Intent(context, MyCarActivity.class));
                break;
            case R.id.btn_start_plan:
                if (!validateInput()) return;
                com.umeng.analytics.MobclickAgent.onEvent(RoutePlanActivity.this, "roadplan_start");
                EventTracker.onEvent(RoutePlanActivity.this, "roadplan_start");
                // validateInput has already parsed this text and required it to be at least 50, so
                // this parse gives the same number.
                int maxEndurance = Integer.valueOf(maxMileageEdt.getText().toString());
                // Saved so that initTitleBar can prefill the range field on the next launch.
                PreferencesUtil.get().put("maxEndurance", maxEndurance);
                //保存到历史记录,每次保存前先判断是否存在，存在则需要先删除
                //展示地图界面
                Bundle bundle = new Bundle();
                bundle.putSerializable("startEntity", startEntity);
                bundle.putSerializable("endEntity", endEntity);
                bundle.putInt("endurance", maxEndurance);
                ActivityUtils.startActivityWithSlide(RoutePlanActivity.this, new Intent(this, RoadPlanMapActivity.class).putExtras(bundle));
                // Deletes the first stored row whose start and end addresses both match, then
                // inserts the route again, so a repeated route is stored once with the new range
                // instead of twice.
                RoadplanWayHistoryDao dao = new RoadplanWayHistoryDao(this);
                if (historyList != null) {
                    for (DBRoadplanWayHistory wayHistory : historyList) {
                        if (!(startEntity.address.equals(wayHistory.getStartAddress()) && endEntity.address.equals(wayHistory.getEndAddress()))) {
                            continue;
                        }
                        dao.delete(wayHistory);
                        break;
                    }
                }
                dao.insert(startEntity.toDBWayHistory(endEntity, maxEndurance));
                break;
        }
    }

    @OnItemClick(R.id.roadplan_history_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle;//从历史列表进入页面
        String inputStr = maxMileageEdt.getText().toString();
        // Same minimum as validateInput: empty text or anything under 50, e.g. 49, shows the alert
        // and stops before a row is opened.
        if (TextUtils.isEmpty(inputStr) || Integer.valueOf(inputStr) < 50) {
            new ActionSheetDialog(null, "请输入正确的车辆最大里程数", "知道了", null, null, this, ActionSheetDialog.DialogStyle.Alert, null).show();
            return;
        }
        com.umeng.analytics.MobclickAgent.onEvent(RoutePlanActivity.this, "roadplan_start");
        EventTracker.onEvent(RoutePlanActivity.this, "roadplan_start");
        // The footer is a list row too, so its position equals historyList.size() and is skipped
        // here; the footer's own click listener handles it.
        if (position < historyList.size()) {
            DBRoadplanWayHistory entity = historyList.get(position);
            PreferencesUtil.get().put("maxEndurance", Integer.valueOf(inputStr).intValue());
            // The tapped route replaces both current points, and showSoftInput displays them
            // before the map opens.
            this.startEntity = RoadPlanLocationEntity.fromWayHistoryStartLocation(entity);
            this.endEntity = RoadPlanLocationEntity.fromWayHistoryEndLocation(entity);
            showSoftInput();
            bundle = new Bundle();
            bundle.putSerializable("startEntity", this.startEntity);
            bundle.putSerializable("endEntity", this.endEntity);
            bundle.putInt("endurance", Integer.valueOf(inputStr));
            ActivityUtils.startActivityWithSlide(RoutePlanActivity.this, new Intent(this, RoadPlanMapActivity.class).putExtras(bundle));
        }
    }

    /*初始化事件监听*/
    private void initListeners() {
        // Rows swipe left to reveal a single red delete button, 77dp wide.
        roadplanHistoryList.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        roadplanHistoryList.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(RoutePlanActivity.this.getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFE, 0x3B, 0x31)));
                deleteItem.setWidth(DensityUnit.dip.toPixels(77.0F));
                deleteItem.setTitleSize(15);
                deleteItem.setTitle("删除");
                deleteItem.setTitleColor(getResources().getColor(R.color.white));
                menu.addMenuItem(deleteItem);
            }
        });
        roadplanHistoryList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                roadplanHistoryList.smoothCloseMenu();
                // Deletes the swiped row from the database and from historyList, then sets the
                // adapter again to redraw the list; the clear footer is dropped once no rows are
                // left.
                RoadplanWayHistoryDao dao = new RoadplanWayHistoryDao(context);
                dao.delete(historyList.get(position));
                historyList.remove(position);
                roadplanHistoryList.setAdapter(historyAdapter);
                if (historyList == null || historyList.isEmpty()) {
                    roadplanHistoryList.removeFooterView(footerView);
                }
                return false;
            }
        });
        maxMileageEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                }
                // The start label's background shows whether start, end and range are all present;
                // showSoftInput applies the same rule after a point changes.
                if (startEntity != null && endEntity != null && !TextUtils.isEmpty(s)) {
                    startAddrTv.setBackgroundResource(R.color.bg_1);
                } else {
                    startAddrTv.setBackgroundResource(R.color.color4);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initTitleBar() {
        // Without a cached location the start stays null and the user is asked to pick one;
        // otherwise the start is labelled as the user's own position.
        if (MemoryDataStore.getInstance().getDbLocation() == null) {
            Toast.makeText(this, "未获取到您当前的位置信息，请选择出发地点", Toast.LENGTH_SHORT).show();
        } else {
            startEntity = RoadPlanLocationEntity.fromBDLocation(MemoryDataStore.getInstance().getDbLocation());
            startEntity.showName = "我的位置";
            startAddrTv.setText(startEntity.showName);
        }
        historyAdapter = new RoadPlanWayHistoryAdapter(this);
        roadplanHistoryList.setAdapter(historyAdapter);
        // A stored 0 leaves the field empty instead of showing "0"; a stored 300 shows as "300".
        int maxEndurance = PreferencesUtil.get().getInt("maxEndurance");
        maxMileageEdt.setText(maxEndurance == 0 ? "" : maxEndurance + "");
    }

    private void showSoftInput() {
        if (startEntity != null) {
            // Shows showName when it is set and falls back to address, so the current location
            // displays its label rather than its address.
            startAddrTv.setText(!TextUtils.isEmpty(startEntity.showName) ? startEntity.showName : startEntity.address);
        } else {
            startAddrTv.setText("");
        }
        if (endEntity != null) {
            endAddrTv.setText(!TextUtils.isEmpty(endEntity.showName) ? endEntity.showName : endEntity.address);
        } else {
            endAddrTv.setText("");
        }
        if (startEntity != null && endEntity != null && !TextUtils.isEmpty(maxMileageEdt.getText().toString())) {
            startAddrTv.setBackgroundResource(R.color.bg_1);
        } else {
            startAddrTv.setBackgroundResource(R.color.color4);
        }
    }

    /*输入域校验*/
    private boolean validateInput() {
        // Checks start, then end, then range, and reports only the first problem found.
        if (startEntity == null) {
            Toast.makeText(this, "请输入起始地", Toast.LENGTH_SHORT).show();
            return false;
        } else if (endEntity == null) {
            Toast.makeText(this, "请输入目的地", Toast.LENGTH_SHORT).show();
            return false;
        }
        String inputStr = maxMileageEdt.getText().toString();
        // The range must be a whole number of at least 50: "80" passes, while "40" or an empty
        // field shows the alert.
        if (TextUtils.isEmpty(inputStr) || Integer.valueOf(inputStr) < 50) {
            new ActionSheetDialog(null, "请输入正确的车辆最大里程数", "知道了", null, null, this, ActionSheetDialog.DialogStyle.Alert, null).show();
            return false;
        }
        return true;
    }

    /*刷新历史列表*/
    private void refreshHistory() {
        RoadplanWayHistoryDao dao = new RoadplanWayHistoryDao(this);
        // historyList is replaced with fresh rows on each call, so the positions used by clicks
        // and swipes match the adapter afterwards.
        historyList = dao.query();
        historyAdapter.setItems(historyList);
        // The footer is removed when there is no history and added only when none is attached, so
        // repeated resumes do not stack footers.
        if (historyList == null || historyList.isEmpty()) {
            roadplanHistoryList.removeFooterView(footerView);
        } else if (roadplanHistoryList.getFooterViewsCount() == 0) {
            roadplanHistoryList.addFooterView(createFooterView());
        }

        // The car label shows the user's first car as its name then its model name, or a prompt to
        // add a car when the user has none.
        List<MyCarListModel.MyCarModel> myCars = UserCache.getInstance().getUser().mycar;
        if (myCars == null || myCars.isEmpty()) {
            addCarTv.setValueText("请添加车型");
        } else {
            addCarTv.setValueText(myCars.get(0).name + " " + myCars.get(0).modelname);
        }
    }

    /**
     * Each call inflates a new footer and stores it in footerView.
     */
    private View createFooterView() {
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_roadplan_history, null);
        ((TextView) footerView).setText("清除规划历史");
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the in-memory list, the adapter and the footer, then every stored row.
                historyList.clear();
                historyAdapter.setItems(historyList);
                roadplanHistoryList.removeFooterView(footerView);
                RoadplanWayHistoryDao dao = new RoadplanWayHistoryDao(context);
                dao.clear();
            }
        });
        return footerView;
    }

    // 规划路线操作引导
    // 检查是否为第一次登陆页面，第一次则需要展示操作引导图片
    private void checkFirstLaunch() {
        // The flag is set before the guide shows, so the guide appears only on the first visit
        // even if it is closed early.
        if (PreferencesUtil.get().getInt("first_in_roadplan_activity", 0) == 0) {
            PreferencesUtil.get().put("first_in_roadplan_activity", 1);
            // 展示第一个引导图片
            showFirstGuide();
        }
    }

    // 展示第一个引导图片
    private void showFirstGuide() {
        // The guides are chained: clicking guide 1 opens guide 2, clicking guide 2 opens guide 3,
        // and guide 3 has no follow-up.
        DialogHelper.showGuideDialog(this, 1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 展示第二个引导图片
                showSecondGuide();
            }
        });
    }

    private void showSecondGuide() {
        DialogHelper.showGuideDialog(this, 2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 展示第三个操作引导图片
                showThirdGuide();
            }
        });
    }

    private void showThirdGuide() {
        DialogHelper.showGuideDialog(this, 3, null);
    }

}
