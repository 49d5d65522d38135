/*
 * Drives a driving-route planning screen on a Baidu map. It holds fixed start and end points, a
 * list of user-chosen stations to pass through and a driving policy, and it issues driving
 * searches through RoutePlanSearch. A successful search is stored, and the shared station
 * presenter is asked for stations along the selected route line. The presenter answers through
 * onStationsFound, which clears the map, redraws route overlays and station markers on worker
 * threads, and hides the loading view once every thread has finished. Adding or removing a station
 * re-sorts the stations by straight-line distance from the start and plans again.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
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
import com.baidu.mapapi.utils.DistanceUtil;
import com.obdavel.business.map.clusterutil.ui.ClusterIconGenerator;
import com.obdavel.business.map.overlay.RouteOverlay;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ImageUtils;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.util.MarkerIconCache;
import com.obdavel.xianyidian.common.util.AppPreferences;
import com.obdavel.xianyidian.model.params.RoadPlanHistory;
import com.obdavel.xianyidian.model.params.RoadPlanLocationEntity;
import com.obdavel.xianyidian.model.params.StationDetailModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * 路线规划管理
 */

public class RoadPlanner implements StationSearchPresenter.StationSearchListener {

    /**
     * Shared presenter obtained in init. findStationsAlongRoute is answered through
     * onStationsFound, and loadStationDetail through onStationLoaded.
     */
    private StationSearchPresenter routePlanManager;
    private RoutePlanSearch routePlanSearch;
    /**
     * Last successful driving result, null until the first success. getHistoryItem, getRouteLine
     * and showSelectedRoute index into it, so they need a finished search first.
     */
    private DrivingRouteResult routeResult;
    /**
     * Policy applied to each new search. It is seeded from AppPreferences, and null leaves the
     * search without an explicit policy.
     */
    private DrivingRoutePlanOption.DrivingPolicy drivingPolicy;
    private Activity context;
    private RoadPlanView view;

    private MapView mapView;
    private BaiduMap baiduMap;
    private RoadPlanLocationEntity startEntity;
    private RoadPlanLocationEntity endEntity;
    private LatLng startLatLng;
    private LatLng endLatLng;
    /**
     * Marker ids of the selected route's overlay. A drawing thread in onStationsFound writes them,
     * and getSegmentDistances returns them.
     */
    private List<Long> routeMarkerIds;

    /**
     * changeStation refuses to add a station once selectedStations holds this many.
     */
    public final int MAX_STATIONS = 20;
    /**
     * Compared as maxEndurance * 1000 against DistanceUtil distances in metres, so a value of 300
     * allows legs up to 300000 m.
     */
    private int maxEndurance = 0;
    /**
     * Kept sorted by distance from the start. This order becomes the passBy order of the search
     * and the numbers drawn on the waypoint markers.
     */
    private List<StationDetailModel> selectedStations = new ArrayList<>();
    /**
     * Extra station details keyed by station_id, added and removed together with the matching
     * waypoint.
     */
    private Map<String, StationDetailModel> batchInfos = new HashMap<>();
    /**
     * Index into routeResult's route lines. Each new search resets it to 0, and selectRoute sets
     * it.
     */
    private int selectedRouteIndex = 0;
    /**
     * Set to the number of stations found along the route in onStationsFound and saved in history
     * items. New searches and selectRoute reset it to 0.
     */
    private int stationCount = 0;
    /**
     * Clicked marker whose icon was swapped and whose zIndex was raised. resetSelectedMarker
     * restores it on the next map touch.
     */
    private Marker selectedMarker;


    /**
     * Start and end coordinates are copied into LatLng values once. Every search and distance sort
     * uses those copies, and init wires the search, the map and the presenter before the
     * constructor returns.
     */
    public RoadPlanner(Activity context, RoadPlanView view, MapView mapView, RoadPlanLocationEntity startEntity,
                       RoadPlanLocationEntity endEntity, int maxEndurance) {
        this.context = context;
        this.view = view;
        this.mapView = mapView;
        this.baiduMap = mapView.getMap();
        this.startEntity = startEntity;
        this.endEntity = endEntity;
        startLatLng = new LatLng(startEntity.latitude, startEntity.longitude);
        endLatLng = new LatLng(endEntity.latitude, endEntity.longitude);
        this.maxEndurance = maxEndurance;
        this.init();
    }

    private void init() {
        // Sets up the search listener before any search can be issued by startPlan or
        // switchDrivingPolicy.
        initRouteSearch();
        initMapListeners();
        loadDefaultPolicy();
        routePlanManager = RoadPlanStationManager.getInstance();
        // Registers for presenter callbacks. onPause, onStop and onDestroy remove this listener,
        // and onResume adds it back.
        routePlanManager.addListener(this);
    }

    private void initRouteSearch() {
        routePlanSearch = RoutePlanSearch.newInstance();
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
                // Stored only when the search succeeded, so later reads of routeResult see the last
                // good result.
                if (drivingRouteResult != null && drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR
                        && !drivingRouteResult.getRouteLines().isEmpty()) {
                    // Must be stored before showSelectedRoute, which reads routeResult to pick the
                    // selected line.
                    routeResult = drivingRouteResult;
                    showSelectedRoute();
                    if (view != null) {
                        List<DrivingRouteLine> list = new ArrayList<>();
                        // With no waypoints, up to the first three alternatives are offered, so
                        // five lines yield three and two lines yield two. With waypoints, only the
                        // selected line is passed, with the flag true.
                        if (selectedStations.isEmpty()) {
                            int count = drivingRouteResult.getRouteLines().size();
                            list.addAll(drivingRouteResult.getRouteLines().subList(0, count > 3 ? 3 : count));
                            view.showRoutes(list, false);
                        } else {
                            list.add(drivingRouteResult.getRouteLines().get(selectedRouteIndex));
                            view.showRoutes(list, true);
                        }
                    }

                } else {
                    if (view != null) {
                        // A failed or empty search keeps the previous routeResult and only shows
                        // the loading state.
                        view.showLoading();
                    }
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

    private void initMapListeners() {
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mapView.showZoomControls(false);
                mapView.setScaleControlPosition(new Point(0, 0));
            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                // Markers without extra info are ignored. Station markers carry the model under
                // the key "StationDetailModel".
                if (bundle != null) {
                    StationDetailModel model = (StationDetailModel) bundle.getSerializable("StationDetailModel");
                    // Centres the map on the clicked station. moveToStation reads model.geo, so
                    // the bundle must carry a model for this call to succeed.
                    moveToStation(model);
                    // Waypoint markers keep their numbered icon and are not tracked. Other station
                    // markers get the small icon and zIndex 100, so resetSelectedMarker can put
                    // them back.
                    if (selectedStations.contains(model)) {
                        selectedMarker = null;
                    } else {
                        marker.setIcon(MarkerIconCache.getInstance().getSmallMarkerIcon(model));
                        marker.setZIndex(100);
                        selectedMarker = marker;
                    }
                    if (model != null) {
                        // Requests full details. The answer arrives in onStationLoaded and is
                        // shown by the view.
                        routePlanManager.loadStationDetail(model);
                    }
                }

                return false;
            }
        });
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch on the map closes the info window and restores the previously clicked
                // marker.
                baiduMap.hideInfoWindow();
                resetSelectedMarker();
            }
        });
        // Turns off the map's own points of interest, leaving only the markers this class adds.
        baiduMap.showMapPoi(false);
    }

    private void loadDefaultPolicy() {
        drivingPolicy = AppPreferences.getInstance().getDefaultDrivingPolicy();
    }

    private void moveToStation(StationDetailModel stationEntity) {
        LatLng latLng = new LatLng(stationEntity.geo.latitude, stationEntity.geo.longitude);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(msu);
    }

    /**
     * Lifecycle calls are forwarded to the MapView, and listener registration follows the screen's
     * visibility.
     */
    public void onResume() {
        mapView.onResume();
        baiduMap.setMyLocationEnabled(true);
        routePlanManager.addListener(this);
    }

    public void onPause() {
        mapView.onPause();
        routePlanManager.removeListener(this);
    }

    public void onStop() {
        routePlanManager.removeListener(this);
    }

    public void onDestroy() {
        mapView.onDestroy();
        routePlanManager.removeListener(this);
    }

    /**
     * The item holds the live selectedStations list and batchInfos map, not copies, so later
     * station edits also show up in it.
     */
    public RoadPlanHistory.RoadPlanHistoryItem getHistoryItem() {
        RoadPlanHistory.RoadPlanHistoryItem item = new RoadPlanHistory.RoadPlanHistoryItem();
        item.start = startEntity;
        item.end = endEntity;
        item.path = selectedStations;
        item.batchs = batchInfos;
        // Distance and duration come from the currently selected route line of the last successful
        // search.
        item.distance = routeResult.getRouteLines().get(selectedRouteIndex).getDistance();
        item.costTime = routeResult.getRouteLines().get(selectedRouteIndex).getDuration();
        item.stationCount = stationCount;
        item.maxEndurance = maxEndurance;
        return item;
    }

    public DrivingRouteLine getRouteLine() {
        return routeResult.getRouteLines().get(selectedRouteIndex);
    }

    /**
     * Does nothing when no marker is tracked. Otherwise it lowers the zIndex to 1 and swaps the
     * icon back.
     */
    public void resetSelectedMarker() {
        if (selectedMarker != null) {
            Bitmap bitmap = null;
            // A marker carrying a url gets its large icon back from that url. Otherwise its
            // current bitmap is rescaled with ImageUtils.
            String url = selectedMarker.getExtraInfo().getString("url");
            selectedMarker.setZIndex(1);
            if (!TextUtils.isEmpty(url)) {
                selectedMarker.setIcon(MarkerIconCache.getInstance().getLargeIconByUrl(url));
            } else {
                try {
                    // Reads the private field named a of the icon's class by reflection. If that
                    // yields no Bitmap, the marker keeps its current icon.
                    Field field = selectedMarker.getIcon().getClass().getDeclaredField("a");
                    field.setAccessible(true);
                    bitmap = (Bitmap) field.get(selectedMarker.getIcon());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    // Rescales the bitmap by 12.0F through ImageUtils before setting it as the
                    // marker icon again.
                    bitmap = ImageUtils.scaleBitmap(bitmap, 12.0F);
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                }
            }
            // Cleared in both branches, so a second call makes no change.
            selectedMarker = null;
        }
    }

    /**
     * Builds a driving request from start to end through the waypoints, in list order. The result
     * arrives in onGetDrivingRouteResult through the listener set in initRouteSearch.
     */
    public void startPlan() {
        DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption();
        drivingRoutePlanOption.from(PlanNode.withLocation(startLatLng));
        drivingRoutePlanOption.to(PlanNode.withLocation(endLatLng));
        List<PlanNode> pathPlanNodes = new ArrayList<>();
        for (StationDetailModel model : selectedStations) {
            pathPlanNodes.add(PlanNode.withLocation(new LatLng(model.geo.latitude, model.geo.longitude)));
        }
        drivingRoutePlanOption.passBy(pathPlanNodes);
        if (drivingPolicy != null) {
            drivingRoutePlanOption.policy(drivingPolicy);
        }
        routePlanSearch.drivingSearch(drivingRoutePlanOption);
        // Resets the route choice so the new result's first line is used, together with the stale
        // station count.
        selectedRouteIndex = 0;
        stationCount = 0;
    }

    /**
     * Searches again only when the policy differs by reference. In that case it repeats the
     * startPlan steps with the new policy and returns true. Passing the current policy returns
     * false and issues no search.
     */
    public boolean switchDrivingPolicy(DrivingRoutePlanOption.DrivingPolicy drivingPolicy) {
        boolean result = false;
        if (this.drivingPolicy != drivingPolicy) {
            this.drivingPolicy = drivingPolicy;
            DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption();
            drivingRoutePlanOption.from(PlanNode.withLocation(startLatLng));
            drivingRoutePlanOption.to(PlanNode.withLocation(endLatLng));
            List<PlanNode> pathPlanNodes = new ArrayList<>();
            for (StationDetailModel model : selectedStations) {
                pathPlanNodes.add(PlanNode.withLocation(new LatLng(model.geo.latitude, model.geo.longitude)));
            }
            drivingRoutePlanOption.passBy(pathPlanNodes);
            if (this.drivingPolicy != null) {
                drivingRoutePlanOption.policy(this.drivingPolicy);
            }
            routePlanSearch.drivingSearch(drivingRoutePlanOption);
            selectedRouteIndex = 0;
            stationCount = 0;
            result = true;
        }
        return result;
    }

    public void showSelectedRoute() {
        // Asks for stations along the selected line. onStationsFound then redraws the map for this
        // line.
        routePlanManager.findStationsAlongRoute(routeResult.getRouteLines().get(selectedRouteIndex));
    }

    /**
     * Uses the stored result without searching again. The index must be within routeResult's route
     * lines.
     */
    public void selectRoute(int index) {
        stationCount = 0;
        selectedRouteIndex = index;
        showSelectedRoute();
    }

    public int getSelectedIndex() {
        return selectedRouteIndex;
    }

    public int getStationCount() {
        // Counts waypoints in selectedStations. It does not read the stationCount field, which
        // holds stations found along the route.
        return selectedStations.size();
    }

    public DrivingRoutePlanOption.DrivingPolicy getDrivingPolicy() {
        return drivingPolicy;
    }

    public List<Long> getSegmentDistances() {
        return routeMarkerIds;
    }

    /**
     * remove=true drops the waypoint and its details. remove=false appends it, stores batchInfo
     * under its station_id and re-sorts. Both paths replan and return true, and false is returned
     * only when adding at the MAX_STATIONS limit.
     */
    public boolean changeStation(StationDetailModel model, StationDetailModel batchInfo, boolean remove) {
        if (remove) {
            com.umeng.analytics.MobclickAgent.onEvent(context, "roadplan_delete_path");
            EventTracker.onEvent(context, "roadplan_delete_path");
            selectedStations.remove(model);
            batchInfos.remove(model.station_id);
        } else if (selectedStations.size() < MAX_STATIONS) {
            com.umeng.analytics.MobclickAgent.onEvent(context, "roadplan_add_path");
            EventTracker.onEvent(context, "roadplan_add_path");
            selectedStations.add(model);
            batchInfos.put(model.station_id, batchInfo);
            // Sorts by straight-line distance from the start, nearest first. Stations 5 km and 2
            // km away end up as [2 km, 5 km]. The comparator never returns 0, so equal distances
            // keep no fixed order.
            Collections.sort(selectedStations, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareByDistance((StationDetailModel) lhs,
                            (StationDetailModel) rhs);
                }

                public int compareByDistance(StationDetailModel lhs, StationDetailModel rhs) {
                    double x = DistanceUtil.getDistance(new LatLng(lhs.geo.latitude, lhs.geo.longitude), startLatLng);
                    double y = DistanceUtil.getDistance(new LatLng(rhs.geo.latitude, rhs.geo.longitude), startLatLng);
                    return x >= y ? 1 : -1;
                }
            });
        } else {
            return false;
        }
        startPlan();
        return true;
    }

    /**
     * Tests whether a candidate's leg fits within maxEndurance. It inserts the candidate, sorts by
     * distance from the start, measures from the preceding waypoint (or from the start when it
     * sorts first), then removes it again so selectedStations ends as before. Only the leg leading
     * to the candidate is checked.
     */
    public boolean checkStationDistance(StationDetailModel station) {
        boolean addable = false;
        selectedStations.add(station);
        Collections.sort(selectedStations, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareByDistance((StationDetailModel) lhs,
                        (StationDetailModel) rhs);
            }

            public int compareByDistance(StationDetailModel lhs, StationDetailModel rhs) {
                double x = DistanceUtil.getDistance(new LatLng(lhs.geo.latitude, lhs.geo.longitude), startLatLng);
                double y = DistanceUtil.getDistance(new LatLng(rhs.geo.latitude, rhs.geo.longitude), startLatLng);
                return x >= y ? 1 : -1;
            }
        });
        int index = selectedStations.indexOf(station);
        if (index == 0) {
            double distance = DistanceUtil.getDistance(new LatLng(station.geo.latitude, station.geo.longitude),
                    startLatLng);
            // With maxEndurance 300 the limit is 300000 m, so a first station 250 km from the
            // start gives true.
            if (distance > maxEndurance * 1000) {
                selectedStations.remove(index);
            } else {
                addable = true;
                selectedStations.remove(index);
            }
        } else {
            // Leg from the waypoint just before the candidate in distance order. Candidates 120 km
            // and 200 km out become consecutive, giving a leg of DistanceUtil's straight-line
            // distance between them.
            double distance = DistanceUtil.getDistance(new LatLng(station.geo.latitude, station.geo.longitude),
                    new LatLng(selectedStations.get(index - 1).geo.latitude, selectedStations.get(index - 1).geo.longitude));
            if (distance > maxEndurance * 1000) {
                selectedStations.remove(index);
            } else {
                addable = true;
                selectedStations.remove(index);
            }
        }
        return addable;
    }

    @Override
    public void onStationsFound(final Set<StationDetailModel> set) {
        // Stores the number of stations found, which getHistoryItem later saves.
        stationCount = set.size();
        // Removes every overlay, including earlier route lines and markers, before redrawing from
        // scratch.
        baiduMap.clear();
        final String dummy = "";
        AsyncTask asyncTask = new AsyncTask() {
            // Snapshots of the result and waypoints, so the drawing threads see one consistent
            // state even if a new search or station edit happens meanwhile.
            final DrivingRouteResult drawResult = routeResult;
            final List<StationDetailModel> drawStations = new ArrayList<>(selectedStations);
            // Matches the number of threads started below. Without waypoints it is min(lines, 3)
            // route threads plus the candidate-marker thread, so five lines give 4. With waypoints
            // it is route plus numbered-marker threads plus the candidate thread, giving 3.
            int pendingCount = ((drawStations.isEmpty() ? (drawResult.getRouteLines().size() <= 3 ? drawResult
                    .getRouteLines().size() : 3) : 2) + 1);

            @Override
            protected Object doInBackground(Object[] params) {
                return buildOverlays((String[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                onOverlaysReady((String) result);
            }

            protected String buildOverlays(String... params) {
                // Each thread counts down in finally, so a thread that throws still releases the
                // await below.
                CountDownLatch countDownLatch = new CountDownLatch(pendingCount);
                synchronized (this) {
                    // One distance bubble generator is shared by every route overlay thread.
                    final ClusterIconGenerator mdistance = new ClusterIconGenerator(context,
                            R.layout.roadplan_distance_bubble, 0);
                    mdistance.setTextSize(8.0F);
                    if (drawStations.isEmpty()) {
                        int count = drawResult.getRouteLines().size() <= 3 ? drawResult
                                .getRouteLines().size() : 3;
                        for (int i = 0; i < count; i++) {
                            final int k = i;
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        RouteOverlay overlay = new RouteOverlay(baiduMap);
                                        // Only the line at selectedRouteIndex is drawn as
                                        // selected, and only its marker ids are kept in
                                        // routeMarkerIds.
                                        if (k == selectedRouteIndex) {
                                            overlay.setSelected(true);
                                        } else {
                                            overlay.setSelected(false);
                                        }
                                        overlay.setDistanceIconGenerator(mdistance);
                                        overlay.setMaxEndurance(maxEndurance);
                                        overlay.setData(drawResult.getRouteLines().get(k));
                                        overlay.addToMap();
                                        overlay.zoomToSpan();
                                        if (k == selectedRouteIndex) {
                                            routeMarkerIds = overlay.getMarkerIds();
                                        }
                                    } finally {
                                        countDownLatch.countDown();
                                    }
                                }
                            }).start();
                        }
                    } else {
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    RouteOverlay overlay = new RouteOverlay(baiduMap);
                                    overlay.setSelected(true);
                                    overlay.setMaxEndurance(maxEndurance);
                                    overlay.setDistanceIconGenerator(mdistance);
                                    // With waypoints, only the selected line is drawn, always
                                    // marked selected.
                                    overlay.setData(drawResult.getRouteLines().get(selectedRouteIndex));
                                    overlay.addToMap();
                                    overlay.zoomToSpan();
                                    routeMarkerIds = overlay.getMarkerIds();
                                } finally {
                                    countDownLatch.countDown();
                                }
                            }
                        }).start();
                        // Waypoint markers are labelled with their position plus one, so the
                        // nearest waypoint shows 1. They sit at zIndex 5, above candidate markers.
                        final ClusterIconGenerator mIconGenerator = new ClusterIconGenerator(context,
                                R.layout.roadplan_text_bubble);
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    for (StationDetailModel model : drawStations) {
                                        LatLng latLng = new LatLng(model.geo.latitude, model.geo.longitude);
                                        BitmapDescriptor icon = BitmapDescriptorFactory
                                                .fromBitmap(mIconGenerator.makeIcon(drawStations.indexOf(model) + 1 + dummy,
                                                        R.color.bg_1));
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("StationDetailModel", model);
                                        MarkerOptions options = new MarkerOptions().position(latLng).icon(icon)
                                                .zIndex(5).extraInfo(bundle);
                                        baiduMap.addOverlay(options);
                                    }
                                } finally {
                                    countDownLatch.countDown();
                                }
                            }
                        }).start();
                    }
                    // Found stations that are not already waypoints get the large icon at zIndex
                    // 3. Their bundle lets the click listener recover the model.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                for (StationDetailModel model : set) {
                                    if (!drawStations.contains(model)) {
                                        LatLng latLng = new LatLng(model.geo.latitude, model.geo.longitude);
                                        BitmapDescriptor icon = MarkerIconCache.getInstance().getLargeMarkerIcon(model);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("StationDetailModel", model);
                                        MarkerOptions options = new MarkerOptions().position(latLng).icon(icon)
                                                .zIndex(3).extraInfo(bundle);
                                        baiduMap.addOverlay(options);
                                    }
                                }
                            } finally {
                                countDownLatch.countDown();
                            }
                        }
                    }).start();
                    try {
                        // Blocks this background task until every drawing thread has counted down.
                        // An interruption is only logged, and the task still returns.
                        countDownLatch.await();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }

            // Runs on the main thread after buildOverlays returns, and clears the loading state
            // shown by the view.
            protected void onOverlaysReady(String result) {
                if (view != null) {
                    view.hideLoading();
                }
            }
        };
        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // queueing behind them.
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{dummy});
    }

    @Override
    public void onStationLoaded(StationDetailModel model, StationDetailModel batchInfo) {
        if (batchInfo != null) {
            if (view != null) {
                view.showStations(model, batchInfo, containsStation(batchInfo.station_id));
            }
        }
    }

    /**
     * Matches waypoints by station_id with a linear scan, rather than by the model equality that
     * List.contains would use.
     */
    private boolean containsStation(String id) {
        for (StationDetailModel model : selectedStations) {
            if (model.station_id.equals(id)) {
                return true;
            }
        }
        return false;
    }

}
