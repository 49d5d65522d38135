/*
 * Lets the user pick a start and a destination, enter a maximum range, and open
 * RoadPlanMapActivity with both locations and the range in a Bundle. It also keeps a list of past
 * plans, stored through RoadplanWayHistoryDao, whose rows can be deleted with a swipe. Picked
 * locations come back through onActivityResult, keyed by REQUEST_CODE_START or REQUEST_CODE_END.
 * Each such return, and each onResume, calls reloadData, which re-queries the history, shows or
 * hides the history header and clear-all footer, and refreshes the car label. startLocation,
 * endLocation and historyList are shared by the click handlers, the swipe menu, the footer and the
 * text watcher, and several of these paths recompute the start button colour from them.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.umeng.analytics.MobclickAgent;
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
import com.obdavel.xianyidian.data.network.loader.GetMyCarLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.persistent.PreferencesUtil;
import com.obdavel.xianyidian.model.entity.AddCarModelEvent;
import com.obdavel.xianyidian.model.params.MyCarListModel;
import com.obdavel.xianyidian.model.params.RoadPlanLocationEntity;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.roadplan.adapter.RoadPlanWayHistoryAdapter;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@ContentLayout(R.layout.activity_roadplan)
@Route(path = "/yidian/presenter/routeplanning")
public class RoadPlanActivity extends BaseActivity {

    @BindView(R.id.roadplan_start)
    Button roadplanStart;
    @BindView(R.id.roadplan_mycar)
    SuperTextView roadplanMycar;
    @BindView(R.id.roadplan_history_list)
    SwipeMenuListView roadplanHistoryList;
    @BindView(R.id.start_address)
    TextView startAddress;
    @BindView(R.id.end_address)
    TextView endAddress;
    @BindView(R.id.history_title)
    LinearLayout historyTitle;
    @BindView(R.id.divider_2)
    View divider2;
    @BindView(R.id.endurance)
    EditText endurance;
    @BindView(R.id.dis_tip)
    TextView disTip;

    /**
     * Null until chosen. showSoftInput may seed it from the cached device location; after that it
     * is swapped with endLocation, replaced by a picker result, or rebuilt from a tapped history
     * row.
     */
    private RoadPlanLocationEntity startLocation;
    private RoadPlanLocationEntity endLocation;
    /**
     * Replaced on each reloadData and changed in place by the swipe delete and the footer. The
     * item-click and swipe handlers index into it directly by list position.
     */
    private List<DBRoadplanWayHistory> historyList;
    private RoadPlanWayHistoryAdapter historyAdapter;

    /**
     * Request codes passed to ChoiceLocationActivity. onActivityResult compares the returned code
     * against them to decide which end of the trip the picked location fills.
     */
    public static final int REQUEST_CODE_START = 0x1; //选择出发地
    public static final int REQUEST_CODE_END = 0x2; //选择目的地
    /**
     * Clear-all footer. Each createFooterView call reassigns this field, so removeFooterView
     * always targets the most recently created footer.
     */
    private View footerView; //所在页面的页尾

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onTitleBarReady() {
        // The right-hand title action does not set up the title bar; it opens the plan history
        // screen through initTitleBar.
        titleBar.setTitle("路径规划")
                .setRightText("规划记录")
                .setOnRightClickListener(v -> initTitleBar());
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);

        initListeners();

        // showSoftInput creates historyAdapter. reloadData calls setItems on that adapter without
        // a null check, so this setup has to run before onResume reloads.
        showSoftInput();

        // Gives footerView a non-null value before reloadData's first removeFooterView call. This
        // first footer is never attached; reloadData creates and adds a fresh one when history
        // exists.
        createFooterView(); //创建页尾
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-querying on every resume picks up the history row inserted just before
        // RoadPlanMapActivity was launched, and any car change.
        reloadData(); //重新加载数据
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new intent delivered to this existing instance opens the history screen on top;
        // the intent's contents are not read.
        ActivityUtils.startActivityWithSlide(this, new Intent(this, RoadPlanHistoryActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // -1 is Activity.RESULT_OK, so a cancelled picker or a missing intent leaves both
        // locations unchanged. A request code matching neither constant still refreshes the views
        // and reloads the history.
        if (resultCode == -1) {
            if (data != null) {
                RoadPlanLocationEntity location = (RoadPlanLocationEntity) data.getSerializableExtra("RoadPlanLocationEntity");
                if (requestCode == REQUEST_CODE_START) {
                    startLocation = location;
                }

                if (requestCode == REQUEST_CODE_END) {
                    endLocation = location;
                }

                refreshAddressViews();
                //加载最新数据
                reloadData();
            }
        }

    }

    @OnClick({R.id.start_address, R.id.end_address, R.id.exchange_start_end_btn, R.id.roadplan_start, R.id.roadplan_mycar})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.exchange_start_end_btn:
                // Swaps whenever at least one end is set. For example, a lone start becomes a lone
                // destination, and refreshAddressViews then blanks the start field.
                if (startLocation != null || endLocation != null) {
                    RoadPlanLocationEntity tempLocation = startLocation;
                    startLocation = endLocation;
                    endLocation = tempLocation;
                    refreshAddressViews();
                }
                break;
            case R.id.start_address:
                //选择出发地址
                ActivityUtils.startActivityForResultWithSlide(this, new Intent(this, ChoiceLocationActivity.class), REQUEST_CODE_START);
                break;
            case R.id.end_address:
                //选择目的地址
                ActivityUtils.startActivityForResultWithSlide(this, new Intent(this, ChoiceLocationActivity.class), REQUEST_CODE_END);
                break;
            case R.id.roadplan_start:
                //开始导航
                if (validateInput()) {

                    // validateInput has already confirmed the range is at least 50. Saving it as
                    // maxEndurance lets showSoftInput restore it on the next visit.
                    MobclickAgent.onEvent(this, "roadplan_start");
                    EventTracker.onEvent(this, "roadplan_start");
                    int endurance = Integer.valueOf(this.endurance.getText().toString());
                    PreferencesUtil.get().put("maxEndurance", endurance);

                    //转移到地图路线规划的地方去
                    Bundle bundle = new Bundle();
                    // The history-row path uses the same keys, startEntity, endEntity and
                    // endurance, to hand the trip to RoadPlanMapActivity.
                    bundle.putSerializable("startEntity", startLocation);
                    bundle.putSerializable("endEntity", endLocation);
                    bundle.putInt("endurance", endurance);

                    ActivityUtils.startActivityWithSlide(this, new Intent(this, RoadPlanMapActivity.class).putExtras(bundle));

                    //保存历史记录
                    RoadplanWayHistoryDao historyDao = new RoadplanWayHistoryDao(activity);
                    //查找是否有数据库已经曾记录的地址了，如果有就覆盖
                    if (null != historyList) {
                        // Deletes at most one stored row whose start and end addresses both match.
                        // Re-planning the same trip therefore replaces that row with the fresh
                        // insert below instead of duplicating it. historyList is only as current
                        // as the last reloadData.
                        for (DBRoadplanWayHistory historyItem : historyList) {
                            if (startLocation.address.equals(historyItem.getStartAddress()) && endLocation.address.equals(historyItem.getEndAddress()))  {
                                historyDao.delete(historyItem);
                                break;
                            }
                        }
                    }
                    // The new row records the range just entered. It is written after the map
                    // screen has been launched, and it shows up in the list when onResume reloads.
                    DBRoadplanWayHistory wayHistory = startLocation.toDBWayHistory(endLocation, endurance);
                    historyDao.insert(wayHistory);
                }
                break;
        }
    }

    @OnItemClick(R.id.roadplan_history_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //选择历史记录中的地址
        //需要获取第position条记录，从中提取地址

        String strEndurance = endurance.getText().toString();
        // Empty text or a range of 50 or less shows the alert and stops here. 51 is the smallest
        // value accepted on this path.
        if (TextUtils.isEmpty(strEndurance) || Integer.valueOf(strEndurance) <= 50) {
            new ActionSheetDialog(null, "请输入正确的车辆最大里程数", "知道了", null, null, RoadPlanActivity.this, ActionSheetDialog.DialogStyle.Alert, null).show();
            return;
        }

        //----------以下为用户大于50的情况

        if (position < historyList.size()) {
            MobclickAgent.onEvent(this, "roadplan_recorder");
            EventTracker.onEvent(this, "roadplan_recorder");

            // The footer sits after the rows, so a footer tap arrives with position equal to
            // historyList.size(). The check above filters it out, leaving a real row at this
            // index.
            DBRoadplanWayHistory wayHistory = historyList.get(position);

            int endurance = Integer.valueOf(strEndurance);
            PreferencesUtil.get().put("maxEndurance", endurance);

            //转移到地图路线规划的地方去
            startLocation = RoadPlanLocationEntity.fromWayHistoryStartLocation(wayHistory);
            // The tapped row replaces both locations and the address views before the map
            // launches, so that trip is still shown after coming back. No history row is written
            // on this path.
            endLocation = RoadPlanLocationEntity.fromWayHistoryEndLocation(wayHistory);
            refreshAddressViews();

            Bundle bundle = new Bundle();
            bundle.putSerializable("startEntity", startLocation);
            bundle.putSerializable("endEntity", endLocation);
            bundle.putInt("endurance", endurance);

            ActivityUtils.startActivityWithSlide(this, new Intent(this, RoadPlanMapActivity.class).putExtras(bundle));
        }
    }

    /**
     * Wires the car row to the add-car page, a left-swipe delete menu on the history rows, and a
     * watcher on the range field that recolours the start button.
     */
    private void initListeners() {
        roadplanMycar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "roadplan_mycar_click");
                EventTracker.onEvent(activity, "roadplan_mycar_click");
                PageRouter.navigateTo(activity, "/yidian/presenter/addCar");
            }
        });

        // Each row reveals a single red delete button, 77dp wide, when swiped left.
        roadplanHistoryList.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        roadplanHistoryList.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {  //删除
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFE,0x3B,0x31)));
                // set item width
                deleteItem.setWidth(DensityUnit.dip.toPixels(77.0F));
                // set item title fontsize
                deleteItem.setTitleSize(15);
                // set item title
                deleteItem.setTitle("删除");
                // set item title font color
                deleteItem.setTitleColor(getResources().getColor(R.color.white));
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        });

        roadplanHistoryList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // delete
                roadplanHistoryList.smoothCloseMenu();

                // position indexes historyList directly. The row is deleted from the database
                // first, then removed from memory, and setting the adapter again redraws the list.
                RoadplanWayHistoryDao wayHistoryDao = new RoadplanWayHistoryDao(activity);
                wayHistoryDao.delete(historyList.get(position));

                historyList.remove(position);
                roadplanHistoryList.setAdapter(historyAdapter); // refresh list

                // Once the last row is gone, the footer and the history header are hidden,
                // matching what reloadData does for an empty query.
                if (null == historyList || historyList.isEmpty()) { //如果没历史记录了，删除footer
                    roadplanHistoryList.removeFooterView(footerView);
                    historyTitle.setVisibility(View.GONE);
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });

        endurance.addTextChangedListener(new TextWatcher() { //监听控制导航按钮的色值改变

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // disTip is shown whenever the field has text. The button uses bg_1 only when both
                // locations are set and the field is non-empty, otherwise color4;
                // refreshAddressViews applies the same rule.
                if (TextUtils.isEmpty(s)) {
                    disTip.setVisibility(View.GONE);
                } else {
                    disTip.setVisibility(View.VISIBLE);
                }

                if (startLocation == null || endLocation == null || TextUtils.isEmpty(s)) {
                    roadplanStart.setBackgroundResource(R.color.color4);
                } else {
                    roadplanStart.setBackgroundResource(R.color.bg_1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initTitleBar() {
        // Logs the click to both analytics trackers, then opens RoadPlanHistoryActivity.
        MobclickAgent.onEvent(this, "roadplan_history_click");
        EventTracker.onEvent(this, "roadplan_history_click");
        ActivityUtils.startActivityWithSlide(this, new Intent(activity, RoadPlanHistoryActivity.class));
    }

    private void showSoftInput() {
        // When no device location is cached, a toast asks for a start point. Otherwise the start
        // is built from the cached location and labelled as the user's own position.
        if (MemoryDataStore.getInstance().getDbLocation() == null) {
            Toast.makeText(this, "未获取到您当前的位置信息，请选择出发地点", Toast.LENGTH_SHORT).show();
        } else {
            startLocation = RoadPlanLocationEntity.fromBDLocation(MemoryDataStore.getInstance().getDbLocation());
            startLocation.showName = "我的位置";
            startAddress.setText(startLocation.showName);
        }

        historyAdapter = new RoadPlanWayHistoryAdapter(this);
        roadplanHistoryList.setAdapter(historyAdapter);

        // A stored value of 0 or less shows as empty text, which keeps the start button grey until
        // a range is typed. For example, 300 restores as "300".
        int endurance = PreferencesUtil.get().getInt("maxEndurance");
        this.endurance.setText(endurance <= 0 ? "" : endurance + "");
    }

    /**
     * Each address view shows showName when it is non-empty, otherwise the raw address, and a null
     * side shows empty text. The start button colour then follows the same rule as the range
     * watcher.
     */
    private void refreshAddressViews() {
        if (null != startLocation) {
            startAddress.setText(TextUtils.isEmpty(startLocation.showName) ? startLocation.address : startLocation.showName);
        } else {
            startAddress.setText("");
        }
        if (null != endLocation) {
            endAddress.setText(TextUtils.isEmpty(endLocation.showName) ? endLocation.address : endLocation.showName);
        } else {
            endAddress.setText("");
        }
        if (startLocation != null && endLocation != null && !TextUtils.isEmpty(endurance.getText().toString())) {
            roadplanStart.setBackgroundResource(R.color.bg_1);
        } else {
            roadplanStart.setBackgroundResource(R.color.color4);
        }
    }

    /**
     * Checks the start, then the destination, then the range, and shows only the first failure.
     * The range must be non-empty and at least 50: for example, 49 shows the alert and 50 returns
     * true.
     */
    private boolean validateInput() {
        if (startLocation == null) {
            Toast.makeText(this, "请输入起始地", Toast.LENGTH_SHORT).show();
        } else if (endLocation == null) {
            Toast.makeText(this, "请输入目的地", Toast.LENGTH_SHORT).show();
        } else {
            String strEndurance = endurance.getText().toString();

            if (TextUtils.isEmpty(strEndurance) || Integer.valueOf(strEndurance) < 50){
                new ActionSheetDialog(null, "请输入正确的车辆最大里程数", "知道了", null, null, RoadPlanActivity.this, ActionSheetDialog.DialogStyle.Alert, null).show();
            }else {
                return true;
            }
        }
        return false;
    }

    private void reloadData() {
        // Re-queries every stored plan and hands the result to historyAdapter. A null or empty
        // result hides the header and detaches the footer.
        RoadplanWayHistoryDao historyDao = new RoadplanWayHistoryDao(this);
        historyList = historyDao.query();
        historyAdapter.setItems(historyList);
        if (null == historyList || historyList.isEmpty()) {
            roadplanHistoryList.removeFooterView(footerView);
            historyTitle.setVisibility(View.GONE);
        } else {
            historyTitle.setVisibility(View.VISIBLE);
            // Adds a new footer only when none is attached, so repeated resumes do not stack
            // footers.
            if (roadplanHistoryList.getFooterViewsCount() == 0)
            roadplanHistoryList.addFooterView(createFooterView());
        }
        roadplanMycar.setLabelText("我的车型");
        User user = UserCache.getInstance().getUser();
        // Shows the first car's name and model, or a prompt to add a car when there is no user or
        // the car list is null or empty.
        if (user != null && user.mycar != null && !user.mycar.isEmpty()) {
            roadplanMycar.setValueText(user.mycar.get(0).name + " " + user.mycar.get(0).modelname);
        } else {
            roadplanMycar.setValueText("请添加车型");
        }
    }

    private View createFooterView() {
        // Inflates a new footer on each call and stores it in footerView. Its click empties the
        // in-memory list, hides the header and footer, and then clears the stored history through
        // the DAO.
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_roadplan_history, null);
        ((TextView) footerView).setText("清除规划历史");
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                historyList.clear();
                historyAdapter.setItems(historyList);
                historyTitle.setVisibility(View.GONE);
                roadplanHistoryList.removeFooterView(footerView);

                RoadplanWayHistoryDao historyDao = new RoadplanWayHistoryDao(activity);
                historyDao.clear();
            }
        });
        return footerView;
    }

    private void showGuideIfFirstTime() {
        // The guide runs only while the first_in_roadplan_activity flag reads 0. The flag is set
        // to 1 before step 1, so later calls skip the guide.
        int firstInRoadPlanActivity = PreferencesUtil.get().getInt("first_in_roadplan_activity", 0);
        if (firstInRoadPlanActivity == 0) {

            PreferencesUtil.get().put("first_in_roadplan_activity", 1);

            showGuideStep1();
        }
    }

    private void showGuideStep1() {
        // Each guide step's click opens the next step; step 3 passes no listener, which ends the
        // chain.
        DialogHelper.showGuideDialog(this, 1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuideStep2();
            }
        });
    }

    private void showGuideStep2() {
        DialogHelper.showGuideDialog(this, 2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuideStep3();
            }
        });
    }

    private void showGuideStep3() {
        DialogHelper.showGuideDialog(this, 3, null);
    }

    /**
     * Created on the first car event and reused. Each event installs a new listener on it before
     * reloading.
     */
    private GetMyCarLoader myCarLoader;

    @Subscribe
    public void addCarEvent(AddCarModelEvent addCarModelEvent) {
        // Reloads the car list. A non-empty result replaces the cached user's car list and shows
        // its first entry in the car row; a null or empty result changes nothing, and errors are
        // only logged.
        if (null == myCarLoader) {
            myCarLoader = new GetMyCarLoader();
        }
        myCarLoader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object obj) {
                onCarsLoaded(pageflag, (MyCarListModel) obj);
            }

            public void onCarsLoaded(int pageflag, MyCarListModel obj) {
                if (obj != null && obj.lists != null && obj.lists.size() > 0) {
                    //更新我的车型UI
                    User user = UserCache.getInstance().getUser();
                    user.mycar = obj.lists;
                    UserCache.getInstance().setUser(user);

                    if (user != null && user.mycar != null && !user.mycar.isEmpty()) {
                        roadplanMycar.setValueText(user.mycar.get(0).name + " " + user.mycar.get(0).modelname);
                    } else {
                        roadplanMycar.setValueText("请添加车型");
                    }
                }
            }

            @Override
            public void onLoadError(int pageflag, int error, String errorMsg) {
                logError("修改车型失败", error, errorMsg);
            }

        });
        myCarLoader.reload();
    }
}
