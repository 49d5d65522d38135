/*
 * Shows one charging road plan on a Baidu map, taking the plan item and an optional driving route
 * line from the launching intent. initAll runs initTitleBar first, because it assigns baiduMap,
 * which setupMapListeners needs; showSoftInput runs last and either draws the given route or
 * starts a driving search whose first result is drawn. When the plan has no saved path stations,
 * the shared station manager is asked for stations along the route and answers through
 * onStationsFound. Drawing runs on an AsyncTask that adds the route overlay and station markers,
 * then fills the list adapter. Marker taps load station details, which onStationLoaded turns into
 * an alert, a navigation chooser or an info window; the save and delete actions edit the
 * JSON-cached plan history.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.ScreenUtil;
import com.obdavel.business.map.overlay.RouteOverlay;
import com.obdavel.business.map.clusterutil.ui.IconGenerator;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.DensityUnit;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.util.GeoUtils;
import com.obdavel.xianyidian.common.util.ImageUtils;
import com.obdavel.xianyidian.common.util.MarkerIconCache;
import com.obdavel.xianyidian.common.util.NavigationManager;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.common.widget.slidingUpPanel.SlidingUpPanelLayout;
import com.obdavel.xianyidian.data.database.util.DBUtil;
import com.obdavel.xianyidian.model.params.RoadPlanHistory;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.module.pilemap.map.StationActivity;
import com.obdavel.xianyidian.module.roadplan.adapter.RoadPlanPathDetailAdapter;
import com.obdavel.xianyidian.module.view.StationInfoView;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@ContentLayout(value = R.layout.activity_roadplan_history_detail)
public class RoadPlanHistoryDetailActivity extends BaseActivity implements StationSearchPresenter.StationSearchListener, StationInfoView.StationInfoListener {
    /**
     * Intent extra key for the serializable plan item; nearly every method reads historyItem
     * fields, so the launching screen must supply this extra.
     */
    public static final String ROAD_PLAN_HISTORY_ITEM_KEY = "RoadPlanHistoryItem";
    /**
     * Optional intent extra key; when a route line is passed, no route search runs and the save
     * bar is shown.
     */
    public static final String DRIVING_ROUTE_LINE_KEY = "DrivingRouteLine";
    @BindView(R.id.bottom_info_layout_end)
    LinearLayout bottomInfoLayoutEnd;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.path)
    TextView path;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.panel_view)
    ImageView panelView;
    @BindView(R.id.panel_layout)
    LinearLayout panelLayout;
    @BindView(R.id.sliding_view)
    SlidingUpPanelLayout slidingView;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.end)
    TextView end;

    /**
     * Shared instance from RoadPlanStationManager.getInstance(); this activity registers as a
     * listener in showSoftInput and unregisters in onDestroy.
     */
    private StationSearchPresenter mapPresenter;

    private RoadPlanHistory.RoadPlanHistoryItem historyItem;
    private RoadPlanPathDetailAdapter pathDetailAdapter;
    private BaiduMap baiduMap;

    //当前选中站点类
    private Marker selectedMarker;

    /**
     * Only created when no route line came with the intent.
     */
    private RoutePlanSearch routePlanSearch;

    /**
     * Set either from the intent or from the first line of a search result;
     * drawMarkersInBackground hands it to the RouteOverlay.
     */
    private DrivingRouteLine drivingRouteLine;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is a shared instance that outlives this screen, so the listener is removed
        // to keep its callbacks off a destroyed activity.
        mapPresenter.removeListener(this);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onTitleBarReady() {
        // The right-hand title action opens the delete confirmation.
        titleBar.setTitle("规划详情")
                .setRightText("删除")
                .setRightClickListener(v -> confirmDelete())
        ;
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        historyItem = (RoadPlanHistory.RoadPlanHistoryItem) getIntent().getSerializableExtra(ROAD_PLAN_HISTORY_ITEM_KEY);
        drivingRouteLine = getIntent().getParcelableExtra(DRIVING_ROUTE_LINE_KEY);
        // Must run before setupMapListeners, which calls methods on the baiduMap assigned here.
        initTitleBar();
        setupMapListeners();
        // Runs last because it may start a search or a draw, and those use the adapter, the info
        // view and the map listeners set up above.
        showSoftInput();
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {

        // The analytics payload holds the start and end coordinates, the distance and the station
        // count, all as strings; the same map goes to both trackers.
        Map<String, String> map = new HashMap<>();
        map.put("startLon", "" + historyItem.start.longitude);
        map.put("startLat", "" + historyItem.start.latitude);
        map.put("endLon", "" + historyItem.end.longitude);
        map.put("endLat", "" + historyItem.end.latitude);
        map.put("distance", "" + historyItem.distance);
        map.put("stationCount", "" + historyItem.stationCount);
        com.umeng.analytics.MobclickAgent.onEvent(this, "roadplan_save", map);
        EventTracker.onEvent(this, "roadplan_save", map);

        // The save time is stamped before the item is stored.
        historyItem.time = System.currentTimeMillis();
        RoadPlanHistory history = (RoadPlanHistory) DBUtil.getCacheByJson("K_CACHE_KEY_ROADPLAN_HISTORY", RoadPlanHistory.class);
        if (history == null) {
            history = new RoadPlanHistory();
        }
        // Inserting at index 0 keeps the cached list newest first.
        history.history.add(0, historyItem);
        DBUtil.saveCacheByJson("K_CACHE_KEY_ROADPLAN_HISTORY", history);
        Toast.makeText(RoadPlanHistoryDetailActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(RoadPlanHistoryDetailActivity.this, RoadPlanActivity.class);
        // With CLEAR_TOP, an existing RoadPlanActivity in the task is brought forward and the
        // activities above it, this one included, are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    private void initTitleBar() {
        baiduMap = mapView.getMap();
        // Sizing has to wait for layout, because the panel's measured height is zero until the
        // first pass. With a 300px panel and 10dp = 30px, the collapsed panel height is 270 when
        // the save bar is visible and 300 when it is gone, and the map gets a 270px bottom margin
        // so that it ends just under the panel's top edge.
        panelLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                slidingView.setPanelHeight(panelLayout.getMeasuredHeight() - (bottomLayout.getVisibility() == View.VISIBLE ? DensityUnit.dip.toPixels(10.0F) : 0));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
                lp.setMargins(0, 0, 0, panelLayout.getMeasuredHeight() - DensityUnit.dip.toPixels(10.0F));
                mapView.setLayoutParams(lp);
                // The listener removes itself after its first call, so sizing happens once; below
                // API 16 only the older removeGlobalOnLayoutListener exists.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    panelLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    panelLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        slidingView.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Only the fully expanded and fully collapsed states swap the handle icon; other
                // states keep the current one.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    panelView.setImageResource(R.drawable.roadplan_bottom_info_close);
                }
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    panelView.setImageResource(R.drawable.roadplan_bottom_open_icon);
                }
            }
        });

        pathDetailAdapter = new RoadPlanPathDetailAdapter(this);
        listview.setAdapter(pathDetailAdapter);

        // Built once here and rebound for each station that onStationLoaded shows in an info
        // window.
        stationInfoView = new StationInfoView(this, this);
    }

    private void showSoftInput() {
        // The station cache is loaded and this listener registered before any search starts, so
        // onStationsFound can reach this activity.
        mapPresenter = RoadPlanStationManager.getInstance();
        mapPresenter.loadStationCache();
        mapPresenter.addListener(this);

        // With no route line, the save bar is hidden and a fresh search is started; a passed-in
        // line is drawn at once with the save bar shown.
        if (drivingRouteLine == null) {
            bottomLayout.setVisibility(View.GONE);
            setupRoutePlanSearch();
            startDrivingSearch();
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            showRouteLine(drivingRouteLine);
        }

        // The stored distance is divided by 1000 for the kilometre label; for example, 123456
        // becomes 123.456 before GeoUtils.roundToTwoDecimals formats it.
        distance.setText(GeoUtils.roundToTwoDecimals(historyItem.distance / 1000.0F) + " 公里");
        // A null or empty path means the plan was built from stations found along the route, so
        // the label shows the stored station count; otherwise it shows how many pass-by points the
        // plan has.
        if (historyItem.path == null || historyItem.path.isEmpty()) {
            path.setText("共经过" + historyItem.stationCount + "个充电站");
        } else {
            path.setText(historyItem.path.size() + "个途经点");
        }

        start.setText(historyItem.start.address);
        end.setText(historyItem.end.address);
    }

    private void confirmDelete() {
        new ActionSheetDialog(null, "确定要删除行程规划？", "取消", new String[]{"确定"}, null, activity, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
            @Override
            public void onIndexedResult(Object dialog, int index) {
                // An index of -1 means the cancel button was pressed; any other index goes on to
                // delete the plan.
                if (index == -1) {
                    ((ActionSheetDialog) dialog).dismiss();
                } else {
                    showLoadingDialog("正在删除", false, null);
                    RoadPlanHistory his = (RoadPlanHistory) DBUtil.getCacheByJson("K_CACHE_KEY_ROADPLAN_HISTORY", RoadPlanHistory.class);
                    if (his != null) {
                        // Removal goes through the item's equals against the cached entries; if
                        // nothing matches, the list is saved back unchanged. When no cache exists,
                        // nothing is written, but the success toast still shows.
                        his.history.remove(historyItem);
                        DBUtil.saveCacheByJson("K_CACHE_KEY_ROADPLAN_HISTORY", his);
                    }
                    Toast.makeText(RoadPlanHistoryDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    dismissLoadingDialog();
                    // The screen closes whether or not a cached entry was removed.
                    finish();
                }
            }
        }).show();
    }

    private void setupMapListeners() {
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Zoom buttons are hidden and the scale bar is moved to the top-left corner only
                // after the map has loaded.
                mapView.showZoomControls(false);
                mapView.setScaleControlPosition(new Point(0, 0));
            }
        });

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers without an extra bundle do nothing on tap; the station markers added in
                // drawMarkersInBackground all carry one.
                final Bundle bundle = marker.getExtraInfo();
                if (bundle != null) {
                    final StationDetailModel station = (StationDetailModel) bundle.getSerializable("StationDetailModel");
                    moveMapToStation(station);
                    // Stations that are not on the saved path switch to the small icon and a
                    // z-index of 100, and are remembered so the next map touch can restore them.
                    // Tapping a numbered path bubble leaves it as drawn and clears the selection.
                    if (historyItem.path == null || !historyItem.path.contains(station)) {
                        final BitmapDescriptor bitmap = MarkerIconCache.getInstance().getSmallMarkerIcon(station);
                        marker.setIcon(bitmap);
                        marker.setZIndex(100);
                        selectedMarker = marker;
                    } else {
                        selectedMarker = null;
                    }
                    if (station != null) {
                        // The detail result comes back through onStationLoaded.
                        mapPresenter.loadStationDetail(station);
                    }
                }
                // Returning false leaves the tap unconsumed.
                return false;
            }
        });

        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch on the map closes the info window and restores the icon of the last
                // selected station.
                RoadPlanHistoryDetailActivity.this.baiduMap.hideInfoWindow();
                initListeners();
            }
        });
        // Base-map points of interest are hidden, so only the plan's own markers show.
        baiduMap.showMapPoi(false);
    }

    private void setupRoutePlanSearch() {
        routePlanSearch = RoutePlanSearch.newInstance();
        // Only the driving callback does anything; the other route types are never requested here.
        routePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // A null result, an error code or an empty line list all count as failure. Only
                // this branch closes the loading dialog; on success it stays open until
                // onDrawFinished closes it.
                if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR || drivingRouteResult.getRouteLines().isEmpty()) {
                    dismissLoadingDialog();
                    Toast.makeText(activity, "计算路径失败", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the first route line returned is used.
                    drivingRouteLine = drivingRouteResult.getRouteLines().get(0);
                    showRouteLine(drivingRouteLine);
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            }
        });
    }

    private void startDrivingSearch() {
        showLoadingDialog("正在规划", false, null);

        DrivingRoutePlanOption option = new DrivingRoutePlanOption();
        option.from(PlanNode.withLocation(new LatLng(historyItem.start.latitude, historyItem.start.longitude)));
        option.to(PlanNode.withLocation(new LatLng(historyItem.end.latitude, historyItem.end.longitude)));

        // Pass-by nodes are built from each station's geo position, in path order.
        List<PlanNode> pathPlanNodes = new ArrayList<>();
        // Every saved path station becomes a pass-by node in order. A null path adds no pass-by
        // nodes.
        for (StationDetailModel model : historyItem.path != null ? historyItem.path : new ArrayList<StationDetailModel>()) {
            pathPlanNodes.add(PlanNode.withLocation(new LatLng(model.geo.latitude, model.geo.longitude)));
        }

        // Without a stored policy, the option keeps its default policy.
        if (historyItem.policy != null) {
            option.policy(historyItem.policy);
        }

        // An empty list is passed when the plan has no path, so the route runs straight from start
        // to end.
        option.passBy(pathPlanNodes);
        routePlanSearch.drivingSearch(option);
    }

    private void showRouteLine(DrivingRouteLine routeLine) {
        // Plans without saved path stations need the stations along the route first, and the
        // manager's answer triggers the draw; plans with a path draw their own stations, with no
        // extra set.
        if (historyItem.path == null || historyItem.path.isEmpty()) {
            mapPresenter.findStationsAlongRoute(routeLine);
        } else {
            drawStationMarkers(null);
        }
    }

    private void moveMapToStation(StationDetailModel stationEntity) {
        LatLng latLng = new LatLng(stationEntity.geo.latitude, stationEntity.geo.longitude);
        // Only the map centre moves; the zoom level is unchanged.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        this.baiduMap.animateMapStatus(msu);
    }

    /**
     * Undoes the selection made by a marker tap: the z-index goes back to 1, and the icon becomes
     * the large one from the station's "url" extra or, without a url, a rescaled copy of the
     * current icon's bitmap. selectedMarker is cleared at the end, so later touches do nothing
     * until another station is tapped.
     */
    public void initListeners() {
        if (selectedMarker == null) {
            return;
        }
        final Bundle extraInfo = selectedMarker.getExtraInfo();
        final String imgUrl = extraInfo.getString("url");
        selectedMarker.setZIndex(1);
        if (!TextUtils.isEmpty(imgUrl)) {
            final BitmapDescriptor bitmap = MarkerIconCache.getInstance().getLargeIconByUrl(imgUrl);
            selectedMarker.setIcon(bitmap);

        } else {
            Bitmap bitmap = null;
            try {
                // 通过反射取出图标内部的位图
                Field field = selectedMarker.getIcon().getClass().getDeclaredField("a");
                field.setAccessible(true);
                bitmap = (Bitmap) field.get(selectedMarker.getIcon());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                // The extracted bitmap is passed to ImageUtils.scaleBitmap with the factor 12.0f.
                Bitmap scaledBitmap = ImageUtils.scaleBitmap(bitmap, 12.0f);
                BitmapDescriptor scaledDescriptor = BitmapDescriptorFactory.fromBitmap(scaledBitmap);
                selectedMarker.setIcon(scaledDescriptor);
            }
        }
        selectedMarker = null;
    }

    /**
     * The cast means this works only while getInstance returns a RoadPlanStationManager, which
     * showSoftInput assigns.
     */
    public void selectStation(StationDetailModel stationEntity) {
        ((RoadPlanStationManager) mapPresenter).reloadStationDetail(stationEntity);
    }

    private void drawStationMarkers(final Set<StationDetailModel> stations) {
        // The task parameters are a single empty string that drawMarkersInBackground ignores; only
        // the captured stations set and the fields matter.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                return drawMarkersInBackground((String[]) params);
            }

            @Override
            protected void onPostExecute(Object o) {
                onDrawFinished((List<Long>) o);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoadingDialog("正在绘制", false, null);
            }

            protected List<Long> drawMarkersInBackground(String... params) {
                // The overlay draws drivingRouteLine and fits the camera to its bounds, so the
                // route must be set before this task runs.
                RouteOverlay overlay = new RouteOverlay(baiduMap);
                overlay.setRouteLine(drivingRouteLine);
                overlay.setFitBounds(true);
                overlay.prepare();
                overlay.addToMap();

                final IconGenerator mIconGenerator = new IconGenerator(activity, R.layout.roadplan_text_bubble);
                for (StationDetailModel station : historyItem.path != null ? historyItem.path : new ArrayList<StationDetailModel>()) {
                    LatLng latLng = new LatLng(station.geo.latitude, station.geo.longitude);
                    // Bubble labels are one-based path positions; the third path station is
                    // labelled "3".
                    Bitmap bitmap = mIconGenerator.makeIcon("" + (historyItem.path.indexOf(station) + 1));
                    BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(bitmap);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("StationDetailModel", station);

                    // Z-order across the screen: path bubbles 5, other stations 3, a tapped
                    // station 100, a restored station 1.
                    MarkerOptions options = new MarkerOptions().position(latLng).icon(bd).zIndex(5).extraInfo(bundle);
                    baiduMap.addOverlay(options);
                }

                if (stations != null) {
                    for (StationDetailModel station : stations) {
                        // Stations already drawn as numbered path bubbles are skipped, so no
                        // station gets two markers.
                        if (historyItem.path != null && historyItem.path.contains(station)) {
                            continue;
                        }
                        LatLng latLng = new LatLng(station.geo.latitude, station.geo.longitude);
                        BitmapDescriptor bd = MarkerIconCache.getInstance().getLargeMarkerIcon(station);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("StationDetailModel", station);

                        MarkerOptions options = new MarkerOptions().position(latLng).icon(bd).zIndex(3).extraInfo(bundle);
                        baiduMap.addOverlay(options);
                    }
                }
                // The overlay ids come back on the main thread in onPostExecute, where the adapter
                // receives them together with the plan item.
                return overlay.getOverlayIds();
            }

            protected void onDrawFinished(List<Long> ids) {
                pathDetailAdapter.setPathData(historyItem, ids);
                // Closes the dialog opened in onPreExecute, and also the one left open by a
                // successful route search.
                dismissLoadingDialog();
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
    }

    @Override
    public void onStationsFound(Set<StationDetailModel> stations) {
        // Found stations are drawn over the route together with any path bubbles.
        drawStationMarkers(stations);
    }

    private StationInfoView stationInfoView;

    @Override
    public void onStationLoaded(final StationDetailModel station, StationDetailModel batchInfo) {
        // Outcomes by case: the station equal to batchInfo is treated as offline, with navigation
        // offered to the station's position. A null station uses batchInfo, asking first when
        // op_state is set and otherwise opening the navigation chooser directly. A null batchInfo,
        // or one with op_state set, only shows a notice. Any other case binds batchInfo into the
        // info window.
        if (station != null && station.equals(batchInfo)) {
            //站点已下线
            new ActionSheetDialog(null, "该站点已下线，是否继续导航?", "取消", new String[]{"确定"}, null, activity, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                @Override
                public void onIndexedResult(Object dialog, int index) {
                    if (index == 0) {
                        NavigationManager.getInstance().showNavigationChooser(activity, station.geo.latitude, station.geo.longitude, "", station.station_id, station.title, 1);
                    }
                }
            }).show();
        } else if (station == null) {
            if (!TextUtils.isEmpty(batchInfo.op_state)) {
                new ActionSheetDialog(null, "该站点暂停运营，是否继续导航?", "取消", new String[]{"确定"}, null, activity, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                    @Override
                    public void onIndexedResult(Object dialog, int index) {
                        if (index == 0) {
                            NavigationManager.getInstance().showNavigationChooser(activity, batchInfo.geo.latitude, batchInfo.geo.longitude, "", batchInfo.station_id, batchInfo.title, 1);
                        }
                    }
                }).show();
            } else {
                NavigationManager.getInstance().showNavigationChooser(activity, batchInfo.geo.latitude, batchInfo.geo.longitude, "", batchInfo.station_id, batchInfo.title, 1);
            }
        } else if (batchInfo == null) {
            //站点已下线
            new ActionSheetDialog(null, "该站点已下线，建议重新规划路径", "知道了", null, null, activity, ActionSheetDialog.DialogStyle.Alert, null).show();
        } else if (!TextUtils.isEmpty(batchInfo.op_state)) {
            //站点暂停运营
            new ActionSheetDialog(null, "该站点暂停运营，建议重新规划路径", "知道了", null, null, activity, ActionSheetDialog.DialogStyle.Alert, null).show();
        } else {
            stationInfoView.bindStation(batchInfo);
            // The negative y offset lifts the window above the station point by a share of the
            // screen; on a 1920px screen, 1920 / 11 gives 174px.
            final InfoWindow infoWindow = new InfoWindow(stationInfoView.getView(), new LatLng(batchInfo.geo.latitude, batchInfo.geo.longitude), -(ScreenUtil.getScreenHeight() / 11));
            // The window is shown after a 300 ms delay instead of at once.
            mapView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mapView.getMap().showInfoWindow(infoWindow);
                }
            }, 300);
        }
    }

    @Override
    public void openStationDetail(StationDetailModel stationModel) {
        // The detail tap is logged to both trackers, then StationActivity opens with only the
        // station_id as its extra.
        com.umeng.analytics.MobclickAgent.onEvent(this, "roadplan_station_detail");
        EventTracker.onEvent(this, "roadplan_station_detail");
        ActivityUtils.startActivityWithSlide(activity, new Intent(activity, StationActivity.class).putExtra("station_id", stationModel.station_id));
    }


}
