/*
 * Hosts a charging-route planning screen on a Baidu map. It reads a start location, an end
 * location and a maximum range from the launching intent, hands them to a RoadPlanner, and draws
 * whatever routes and stations the planner reports back through the RoadPlanView and
 * StationInfoCallback methods. The planner owns route computation and the map. This activity
 * copies the planner's state into up to three route tabs or a single in-path summary, and shows a
 * loading dialog whenever a replan starts (tab switch, accepted driving-policy change, accepted
 * station). hideLoading closes the dialog, and showLoading closes it and ends the screen.
 * Finishing a plan first checks the total distance and each segment's distance against the vehicle
 * range before the history detail screen opens.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.umeng.analytics.MobclickAgent;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.ScreenUtil;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.util.GeoUtils;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.model.params.RoadPlanLocationEntity;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.module.pilemap.map.StationActivity;
import com.obdavel.xianyidian.module.view.StationInfoPresenter;
import com.obdavel.xianyidian.module.view.StationInfoPresenter.StationInfoCallback;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

/**
 * The layout is set through the ContentLayout annotation rather than setContentView. The activity
 * acts as the view for both the planner and the station info presenter, so those two objects call
 * back into the overridden interface methods below.
 */
@ContentLayout(R.layout.activity_roadplan_map)
public class RoadPlanMapActivity extends BaseActivity implements RoadPlanView, StationInfoCallback {

    /**
     * Extra keys that the launching screen must use. initListeners reads the start and end
     * entities as Serializable and the range as an int under these exact names.
     */
    public static final String startEntityKey = "startEntity";
    public static final String endEntityKey = "endEntity";
    public static final String enduranceKey = "endurance";

    /**
     * Views bound by ButterKnife. Each of the three route tabs has its own tip, time, distance,
     * container and underline view, and the single layout replaces all three tabs when the planner
     * reports an in-path route.
     */
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.roadplan_program_layout1_tip)
    TextView roadplanProgramLayout1Tip;
    @BindView(R.id.roadplan_program_layout1_time)
    TextView roadplanProgramLayout1Time;
    @BindView(R.id.roadplan_program_layout1_distance)
    TextView roadplanProgramLayout1Distance;
    @BindView(R.id.roadplan_program_layout1)
    LinearLayout roadplanProgramLayout1;

    @BindView(R.id.roadplan_program_layout2_tip)
    TextView roadplanProgramLayout2Tip;
    @BindView(R.id.roadplan_program_layout2_time)
    TextView roadplanProgramLayout2Time;
    @BindView(R.id.roadplan_program_layout2_distance)
    TextView roadplanProgramLayout2Distance;
    @BindView(R.id.roadplan_program_layout2)
    LinearLayout roadplanProgramLayout2;

    @BindView(R.id.roadplan_program_layout3_tip)
    TextView roadplanProgramLayout3Tip;
    @BindView(R.id.roadplan_program_layout3_time)
    TextView roadplanProgramLayout3Time;
    @BindView(R.id.roadplan_program_layout3_distance)
    TextView roadplanProgramLayout3Distance;
    @BindView(R.id.roadplan_program_layout3)
    LinearLayout roadplanProgramLayout3;

    @BindView(R.id.bottom_btn)
    Button bottomBtn;
    @BindView(R.id.roadplan_program_layout)
    LinearLayout roadplanProgramLayout;
    @BindView(R.id.roadplan_program_single_distance)
    TextView roadplanProgramSingleDistance;
    @BindView(R.id.roadplan_program_single_time)
    TextView roadplanProgramSingleTime;
    @BindView(R.id.roadplan_program_single_layout)
    LinearLayout roadplanProgramSingleLayout;

    @BindView(R.id.roadplan_program_layout1_line)
    View roadplanProgramLayout1Line;
    @BindView(R.id.roadplan_program_layout2_line)
    View roadplanProgramLayout2Line;
    @BindView(R.id.roadplan_program_layout3_line)
    View roadplanProgramLayout3Line;

    /**
     * Created in initListeners during initAll. The lifecycle overrides below dereference it, so
     * they depend on initAll having run first. onDestroy sets it back to null.
     */
    private RoadPlanner roadPlanner;
    /**
     * Renders the station info window content. It is bound again on each showStations call, and
     * its view is reused as the InfoWindow body.
     */
    private StationInfoPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        // The map lifecycle is forwarded to the planner, which holds the MapView, rather than
        // being handled here.
        roadPlanner.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        roadPlanner.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        roadPlanner.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        roadPlanner.onDestroy();
        // Cleared after the planner has released its resources, so the activity keeps no reference
        // to it once destroyed.
        roadPlanner = null;
    }

    @Override
    protected void onTitleBarReady() {
        // The right-hand button opens the preference screen with request code 10. The current
        // DrivingPolicy name is passed as an extra, or an empty string when the planner has none
        // yet.
        titleBar.setTitle("充电规划").setRightText("偏好").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivityForResultWithSlide(activity, new Intent(activity, RoadPlanSettingActivity.class).putExtra("DrivingPolicy", roadPlanner.getDrivingPolicy() == null ? "" : roadPlanner.getDrivingPolicy().name()), 10);
            }
        });
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // Built before initListeners, so the presenter exists by the time the planner can start
        // reporting stations through showStations.
        presenter = new StationInfoPresenter(this, this);
        initListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any RESULT_OK result that carries data is read as a
        // DrivingPolicy choice from the preference screen.
        if (resultCode == RESULT_OK && data != null) {
            boolean flag = roadPlanner.switchDrivingPolicy((DrivingRoutePlanOption.DrivingPolicy) data.getSerializableExtra("DrivingPolicy"));
            // The loading dialog only appears when switchDrivingPolicy returns true. A false
            // return means no replan was started, so no dialog is left waiting to be dismissed.
            if (flag) {
                showLoadingDialog("正在规划...", false, null);
            }
        }
    }

    private void initListeners() {
        // The bundle is dereferenced without a null check, so this screen has to be started with
        // extras. A missing range key gives getInt's default of 0.
        Bundle bundle = getIntent().getExtras();
        RoadPlanLocationEntity startEntity = (RoadPlanLocationEntity) bundle.getSerializable(startEntityKey);
        RoadPlanLocationEntity endEntity = (RoadPlanLocationEntity) bundle.getSerializable(endEntityKey);
        int maxEndurance = bundle.getInt(enduranceKey);
        roadPlanner = new RoadPlanner(this, this, mapview, startEntity, endEntity, maxEndurance);
        // Planning starts at once, and the blocking dialog then waits for showRoutes/hideLoading
        // or for the failure path in showLoading.
        roadPlanner.startPlan();
        showLoadingDialog("正在规划...", false, null);
    }

    @OnClick({R.id.bottom_btn, R.id.roadplan_program_layout1, R.id.roadplan_program_layout3, R.id.roadplan_program_layout2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The plan is finished only when showSoftInput reports no range problem. In that case
            // the start and end coordinates, total distance and station count are logged to both
            // analytics sinks before the detail screen opens.
            case R.id.bottom_btn:
                if (showSoftInput()) {
                    Intent intent = new Intent(this, RoadPlanHistoryDetailActivity.class);
                    intent.putExtra("RoadPlanHistoryItem", roadPlanner.getHistoryItem());
                    intent.putExtra("DrivingRouteLine", roadPlanner.getRouteLine());
                    HashMap<String, String> map_value = new HashMap<>();
                    map_value.put("startLon", roadPlanner.getHistoryItem().start.longitude + "");
                    map_value.put("startLat", roadPlanner.getHistoryItem().start.latitude + "");
                    map_value.put("endLon", roadPlanner.getHistoryItem().end.longitude + "");
                    map_value.put("endLat", roadPlanner.getHistoryItem().end.latitude + "");
                    map_value.put("distance", roadPlanner.getHistoryItem().distance + "");
                    map_value.put("stationCount", roadPlanner.getHistoryItem().stationCount + "");
                    MobclickAgent.onEvent(this, "roadplan_complete", map_value);
                    EventTracker.onEvent(this, "roadplan_complete", map_value);
                    ActivityUtils.startActivityWithSlide(this, intent);
                }
                break;
            case R.id.roadplan_program_layout1:
                // Clicking the tab that is already selected does nothing. Otherwise the planner
                // reselects the route, initTitleBar resets all three tabs, and then only this tab
                // gets the highlighted background, underline and text colour. The reset has to
                // come before the highlight, or the other tabs would keep their old styling.
                if (roadPlanner.getSelectedIndex() != 0) {
                    MobclickAgent.onEvent(this, "roadplan_change_road_click");
                    EventTracker.onEvent(this, "roadplan_change_road_click");
                    roadPlanner.selectRoute(0);
                    showLoadingDialog("正在规划...", false, null);
                    initTitleBar();

                    roadplanProgramLayout1.setBackgroundResource(R.color.bgColor_alertview_alert);
                    roadplanProgramLayout1Line.setVisibility(View.VISIBLE);
                    roadplanProgramLayout1Tip.setTextColor(getResources().getColor(R.color.bg_1));
                    roadplanProgramLayout1Distance.setTextColor(getResources().getColor(R.color.bg_1));
                    roadplanProgramLayout1Time.setTextColor(getResources().getColor(R.color.bg_1));
                }
                break;
            case R.id.roadplan_program_layout2:
                // Same flow as the first tab, using route index 1.
                if (roadPlanner.getSelectedIndex() != 1) {
                    MobclickAgent.onEvent(this, "roadplan_change_road_click");
                    EventTracker.onEvent(this, "roadplan_change_road_click");
                    roadPlanner.selectRoute(1);
                    showLoadingDialog("正在规划...", false, null);
                    initTitleBar();
                    roadplanProgramLayout2Line.setVisibility(View.VISIBLE);
                    roadplanProgramLayout2.setBackgroundResource(R.color.bgColor_alertview_alert);
                    roadplanProgramLayout2Tip.setTextColor(getResources().getColor(R.color.bg_1));
                    roadplanProgramLayout2Distance.setTextColor(getResources().getColor(R.color.bg_1));
                    roadplanProgramLayout2Time.setTextColor(getResources().getColor(R.color.bg_1));
                }
                break;
            case R.id.roadplan_program_layout3:
                // Same flow as the first tab, using route index 2.
                if (roadPlanner.getSelectedIndex() != 2) {
                    MobclickAgent.onEvent(this, "roadplan_change_road_click");
                    EventTracker.onEvent(this, "roadplan_change_road_click");
                    roadPlanner.selectRoute(2);
                    showLoadingDialog("正在规划...", false, null);
                    initTitleBar();
                    roadplanProgramLayout3Line.setVisibility(View.VISIBLE);
                    roadplanProgramLayout3.setBackgroundResource(R.color.bgColor_alertview_alert);
                    roadplanProgramLayout3Tip.setTextColor(getResources().getColor(R.color.bg_1));
                    roadplanProgramLayout3Distance.setTextColor(getResources().getColor(R.color.bg_1));
                    roadplanProgramLayout3Time.setTextColor(getResources().getColor(R.color.bg_1));
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        dismissLoadingDialog();
        Toast.makeText(this, "路径规划失败，请重新再试", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showRoutes(final List<DrivingRouteLine> routes, boolean inPath) {
        // In-path mode hides the preference button text and the tab strip. It shows one summary
        // built from the first route's duration and distance.
        if (inPath) {
            titleBar.setRightText("");
            roadplanProgramLayout.setVisibility(View.GONE);
            roadplanProgramSingleLayout.setVisibility(View.VISIBLE);
            roadplanProgramSingleTime.setText(buildDurationText(routes.get(0).getDuration()));
            roadplanProgramSingleDistance.setText(buildDistanceText(routes.get(0).getDistance()));
        } else {
            // The preference listener is attached again here because the in-path branch blanks the
            // right text, and a later non-path result has to restore it.
            titleBar.setRightText("偏好").setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivityForResultWithSlide(activity, new Intent(activity, RoadPlanSettingActivity.class).putExtra("DrivingPolicy", roadPlanner.getDrivingPolicy() == null ? "" : roadPlanner.getDrivingPolicy().name()), 10);
                }
            });
            initTitleBar();

            roadplanProgramLayout.setVisibility(View.VISIBLE);
            roadplanProgramSingleLayout.setVisibility(View.GONE);
            int index = routes.size();
            // With a single route, the first tab is drawn plain white with no underline. With two
            // or more, it is highlighted as the selected tab, which matches the planner's default
            // selection of index 0.
            if (index == 1) {
                roadplanProgramLayout1.setBackgroundResource(R.color.white);
                roadplanProgramLayout1Line.setVisibility(View.GONE);
            } else {
                roadplanProgramLayout1.setBackgroundResource(R.color.bgColor_alertview_alert);
                roadplanProgramLayout1Line.setVisibility(View.VISIBLE);
            }
            roadplanProgramLayout1Tip.setTextColor(getResources().getColor(R.color.bg_1));
            roadplanProgramLayout1Distance.setTextColor(getResources().getColor(R.color.bg_1));
            roadplanProgramLayout1Time.setTextColor(getResources().getColor(R.color.bg_1));
            roadplanProgramLayout1Time.setText(TimeUtils.formatDuration(routes.get(0).getDuration()));
            // getDistance is divided by 1000f before rounding. For example, 12345 becomes 12.345,
            // which GeoUtils rounds to two decimals before the kilometre suffix is added.
            roadplanProgramLayout1Distance.setText(GeoUtils.roundToTwoDecimals((double) (routes.get(0).getDistance() / 1000f)) + "公里");
            roadplanProgramLayout1Tip.setText(buildRouteName(routes, 0));

            // Tabs two and three are made visible only when the planner returned that many routes.
            // Otherwise they are hidden, so stale text from an earlier result never shows.
            if (index > 1) {
                roadplanProgramLayout2.setVisibility(View.VISIBLE);
                roadplanProgramLayout2Time.setText(TimeUtils.formatDuration(routes.get(1).getDuration()));
                roadplanProgramLayout2Distance.setText(GeoUtils.roundToTwoDecimals((double) (routes.get(1).getDistance() / 1000f)) + "公里");
                roadplanProgramLayout2Tip.setText(buildRouteName(routes, 1));
            } else {
                roadplanProgramLayout2.setVisibility(View.GONE);
            }

            if (index > 2) {
                roadplanProgramLayout3.setVisibility(View.VISIBLE);
                roadplanProgramLayout3Time.setText(TimeUtils.formatDuration(routes.get(2).getDuration()));
                roadplanProgramLayout3Distance.setText(GeoUtils.roundToTwoDecimals((double) (routes.get(2).getDistance() / 1000f)) + "公里");
                roadplanProgramLayout3Tip.setText(buildRouteName(routes, 2));
            } else {
                roadplanProgramLayout3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showStations(StationDetailModel model, StationDetailModel batchInfo, boolean inPath) {
        // The presenter is bound before its view is taken, so the info window shows this station's
        // data and not the previous one's.
        presenter.bind(model, batchInfo, inPath);
        // The y offset is negative one eleventh of the screen height, which lifts the window above
        // the station point. On a 2200 px tall screen that is -200 px.
        final InfoWindow infoWindow = new InfoWindow(presenter.getView(), new LatLng(model.geo.latitude, model.geo.longitude), -ScreenUtil.getScreenHeight() / 11);
        // The window is posted to the map view's queue 300 ms later instead of being shown inside
        // this call.
        mapview.postDelayed(new Runnable() {
            @Override
            public void run() {
                mapview.getMap().showInfoWindow(infoWindow);
            }
        }, 300);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void addStation(final StationDetailModel stationModel, final StationDetailModel batchInfo, final boolean inPath) {
        // Stations picked off the current path are checked against the vehicle range first.
        // In-path stations skip the check and go straight to changeStation.
        if (!inPath) {
            boolean flag = roadPlanner.checkStationDistance(stationModel);
            if (!flag) {
                // When the station is beyond range, the user must confirm. Button index 0 is the
                // confirm button, and on confirmation the same add logic as below runs inside the
                // callback. The early return stops that logic from also running right away.
                new ActionSheetDialog(null,
                        "当前选择的补电站点与上一出发点的距离超出了您车辆的最大行驶里程，请确认是否添加?",
                        "取消", new String[]{"确认"}, null, this,
                        ActionSheetDialog.DialogStyle.Alert,
                        new IndexedResultCallback() {
                            @Override
                            public void onIndexedResult(Object tag, int num) {
                                if (num == 0) {
                                    boolean b = roadPlanner.changeStation(stationModel, batchInfo, inPath);
                                    if (!b) {
                                        Toast.makeText(activity, "最多只能添加20个站点", Toast.LENGTH_SHORT).show();
                                    } else {
                                        showLoadingDialog("正在规划...", false, null);
                                    }
                                }
                            }
                        }).show();
                return;
            }

        }
        // changeStation returns false when it refuses the station, and the toast tells the user
        // about a 20-station limit. On true, a replan has started, so the loading dialog is shown.
        boolean b = roadPlanner.changeStation(stationModel, batchInfo, inPath);
        if (!b) {
            Toast.makeText(this, "最多只能添加20个站点", Toast.LENGTH_SHORT).show();
        } else {
            showLoadingDialog("正在规划...", false, null);
        }
    }

    @Override
    public void openStationDetail(StationDetailModel stationModel) {
        MobclickAgent.onEvent(this, "roadplan_station_detail");
        EventTracker.onEvent(this, "roadplan_station_detail");
        // The station is identified to StationActivity only by its station_id extra.
        ActivityUtils.startActivityWithSlide(activity, new Intent(activity, StationActivity.class).putExtra("station_id", stationModel.station_id));
    }

    /**
     * Resets all three route tabs to the unselected style.
     */
    private void initTitleBar() {
        // Unselected style: white background, hidden underline and color2 text. The onViewClicked
        // branches and showRoutes apply the selected style after this reset.
        roadplanProgramLayout1.setBackgroundResource(R.color.white);
        roadplanProgramLayout2.setBackgroundResource(R.color.white);
        roadplanProgramLayout3.setBackgroundResource(R.color.white);
        roadplanProgramLayout1Line.setVisibility(View.GONE);
        roadplanProgramLayout2Line.setVisibility(View.GONE);
        roadplanProgramLayout3Line.setVisibility(View.GONE);

        roadplanProgramLayout1Tip.setTextColor(getResources().getColor(R.color.color2));
        roadplanProgramLayout1Distance.setTextColor(getResources().getColor(R.color.color2));
        roadplanProgramLayout1Time.setTextColor(getResources().getColor(R.color.color2));
        roadplanProgramLayout2Tip.setTextColor(getResources().getColor(R.color.color2));
        roadplanProgramLayout2Distance.setTextColor(getResources().getColor(R.color.color2));
        roadplanProgramLayout2Time.setTextColor(getResources().getColor(R.color.color2));
        roadplanProgramLayout3Tip.setTextColor(getResources().getColor(R.color.color2));
        roadplanProgramLayout3Distance.setTextColor(getResources().getColor(R.color.color2));
        roadplanProgramLayout3Time.setTextColor(getResources().getColor(R.color.color2));
    }

    /**
     * time is treated as seconds. The hours and the remaining whole minutes are enlarged with a
     * text_36 span. For example, 5430 gives hour 1 and minute 30. In the hour branch, the hour
     * digits start after the five-character prefix (index 5), and the minute digits start after
     * the three-character hour suffix, at 8 plus the hour's digit count, which here is index 9.
     * Changing any literal text means changing these offsets too.
     */
    private Spannable buildDurationText(long time) {
        long hour = time / 3600;
        long minute = time % 3600 / 60;
        Spannable wordtoSpan;
        if (hour > 0) {
            wordtoSpan = new SpannableString("行驶用时 " + hour + " 小时" + minute + " 分钟");
            wordtoSpan.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_36)), 5, 5 + Long.toString(hour).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordtoSpan.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_36)), 8 + Long.toString(hour).length(), 8 + Long.toString(hour).length() + Long.toString(minute).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Under one hour, only the minutes are shown and enlarged, starting at index 5. A
            // duration under 60 seconds therefore shows 0 minutes.
            wordtoSpan = new SpannableString("行驶用时 " + minute + " 分钟");
            wordtoSpan.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_36)), 5, 5 + Long.toString(minute).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return wordtoSpan;
    }

    private Spannable buildDistanceText(long distance) {
        // Metres are converted to kilometres and rounded. The span covers exactly the number's
        // characters after the five-character prefix, so for 12.35 it runs from 5 to 10.
        String distanceStr = Float.toString(GeoUtils.roundToTwoDecimals((double) (distance / 1000f)));
        Spannable wordtoSpan = new SpannableString("行驶里程 " + distanceStr + " 公里");
        wordtoSpan.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_36)), 5, 5 + distanceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return wordtoSpan;
    }

    /**
     * The label depends only on index: 0, 1 and 2 map to the first three ordinals, and any other
     * index falls back to the same text as 0. The routes argument is not read.
     */
    private String buildRouteName(List<DrivingRouteLine> routes, int index) {
        StringBuilder sb = new StringBuilder("路线");
        switch (index) {
            case 0:
                sb.append("一");
                break;
            case 1:
                sb.append("二");
                break;
            case 2:
                sb.append("三");
                break;
            default:
                sb.append("一");
                break;
        }
        return sb.toString();
    }

    /**
     * Checks the planned route against the vehicle's maximum range; if it is exceeded,
     * asks the user for confirmation and returns false.
     */
    private boolean showSoftInput() {
        // The total-route check applies only when there are no intermediate path stations.
        // maxEndurance is multiplied by 1000L to compare against getDistance, so a range of 300
        // becomes 300000 and a longer route triggers the dialog. Confirming opens the detail
        // screen directly, without the analytics logging done in onViewClicked.
        if ((roadPlanner.getHistoryItem().path == null || roadPlanner.getHistoryItem().path.isEmpty()) && roadPlanner.getRouteLine().getDistance() > roadPlanner.getHistoryItem().maxEndurance * 1000L) {
            new ActionSheetDialog(null,
                    "此路程已超出使用车辆的最大行驶里程，是否完成当前规划？",
                    "取消", new String[]{"确认"}, null, this,
                    ActionSheetDialog.DialogStyle.Alert,
                    new IndexedResultCallback() {
                        @Override
                        public void onIndexedResult(Object tag, int num) {
                            if (num == 0) {
                                Intent intent = new Intent(RoadPlanMapActivity.this, RoadPlanHistoryDetailActivity.class);
                                intent.putExtra("RoadPlanHistoryItem", roadPlanner.getHistoryItem());
                                intent.putExtra("DrivingRouteLine", roadPlanner.getRouteLine());
                                ActivityUtils.startActivityWithSlide(RoadPlanMapActivity.this, intent);
                            }
                        }
                    }).show();
            return false;
        }
        // Otherwise each segment is compared with the same scaled range, and the first segment
        // over it raises the dialog and returns false. A null or empty segment list passes, so the
        // method returns true.
        List<Long> distances = roadPlanner.getSegmentDistances();
        if (distances != null && !distances.isEmpty()) {
            for (Long d : distances) {
                if (d > roadPlanner.getHistoryItem().maxEndurance * 1000L) {
                    new ActionSheetDialog(null,
                            "所规划路径内存在超出车辆最大行驶里程的路段，是否完成当前规划",
                            "取消", new String[]{"确认"}, null, this,
                            ActionSheetDialog.DialogStyle.Alert,
                            new IndexedResultCallback() {
                                @Override
                                public void onIndexedResult(Object tag, int num) {
                                    if (num == 0) {
                                        Intent intent = new Intent(RoadPlanMapActivity.this, RoadPlanHistoryDetailActivity.class);
                                        intent.putExtra("RoadPlanHistoryItem", roadPlanner.getHistoryItem());
                                        intent.putExtra("DrivingRouteLine", roadPlanner.getRouteLine());
                                        ActivityUtils.startActivityWithSlide(RoadPlanMapActivity.this, intent);
                                    }
                                }
                            }).show();
                    return false;
                }
            }
        }
        return true;
    }
}
