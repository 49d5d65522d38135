/*
 * Shows charging stations on a map and drives the screen through an IStationMapView, with
 * StationMapModelImpl fetching data and calling back into this class. Station lists pass through
 * showStations, which filters them on a background thread into the cluster manager and then
 * redraws the clusters on the main thread. Location fixes are stored in MemoryDataStore, where
 * recentering and detail display read them back. Callers must construct it with a view and map,
 * call init() before onStart(), and pair onStart/onDestroy because they register and unregister
 * this object on the EventBus.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.obdavel.business.map.clusterutil.cluster.MarkerCluster;
import com.obdavel.business.map.clusterutil.cluster.MarkerClusterManager;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.GeoUtils;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.common.util.MarkerIconCache;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.common.util.ImageUtils;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.data.persistent.PreferencesUtil;
import com.obdavel.xianyidian.model.event.FilterEvent;
import com.obdavel.xianyidian.model.event.RefreshAllStationsEvent;
import com.obdavel.xianyidian.model.params.BannerModel;
import com.obdavel.xianyidian.model.params.CarrinfoListModel;
import com.obdavel.xianyidian.model.params.PointInfo;
import com.obdavel.xianyidian.model.params.PreferentialStationsModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.StationListModel;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.presenter.data.StationClusterItem;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationMapPresenter implements IStationMapModel.DataCallback {

    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    public static final String STATION_CLICK_ACTION = "station_mapclick";

    public static final float DEFAULT_ZOOM = 14f;

    /**
     * Marker the user last tapped; it shows the small icon until deselectMarker puts back the
     * large one and clears this field.
     */
    private Marker selectedMarker;
    /**
     * Single destination pin placed by showEndMarker; each new call or focusOnPoint removes it
     * first, so there is never more than one.
     */
    private Marker endMarker;

    /**
     * Last non-empty preferential list; only countFilteredStations reads it, to decide whether a
     * station counts as discounted.
     */
    private PreferentialStationsModel preferentialStations;

    private Activity activity;
    public MarkerClusterManager<StationClusterItem> clusterManager;

    /**
     * Latest map centre, written by cluster status changes and seeded from the first location fix;
     * 0 means not yet set.
     */
    public double targetLatitude;
    public double targetLongitude;

    private IStationMapView view;
    private IStationMapModel model;
    private MapView mapView = null;                    // 地图View
    private BaiduMap baiduMap = null;
    /**
     * Counts camera moves made from location fixes so that only the first fix recenters the map
     * and later fixes (every 10 s) leave the user's panning alone.
     */
    private int locationCount = 0;

    private LocationClient locationClient;
    private GeoCodeListener geoCodeListener;

    /**
     * Only the activity is set here; view, model and map stay null, so any method that touches the
     * map or model needs the three-argument constructor.
     */
    public StationMapPresenter(Activity mActivity) {
        activity = mActivity;
    }

    public StationMapPresenter(Activity context, IStationMapView mView, MapView mMapView) {
        activity = context;
        view = mView;
        // The model gets this presenter as its DataCallback, so the on...Loaded methods below
        // receive its results.
        model = new StationMapModelImpl(this);

        mapView = mMapView;
        baiduMap = mapView.getMap();
    }

    public void setGeoCodeListener(GeoCodeListener listener) {
        geoCodeListener = listener;
    }

    /**
     * Sets the starting zoom to DEFAULT_ZOOM (14) and dismisses any loading indicator as soon as
     * the user touches the map.
     */
    private void initMapListeners() {
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(DEFAULT_ZOOM);
        baiduMap.setMapStatus(msu);
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {

            @Override
            public void onTouch(MotionEvent arg0) {
                view.dismissLoading();
            }
        });
    }

    /**
     * Builds the cluster manager over the Baidu map and wires its cluster-click, item-click and
     * status-change listeners; showStations and countFilteredStations both depend on it, so it
     * must run before any station data arrives.
     */
    private void initClusterManager() {
        clusterManager = new MarkerClusterManager<StationClusterItem>(activity, baiduMap);
        clusterManager.setClusterClickListener(new MarkerClusterManager.ClusterClickListener<StationClusterItem>() {

            @Override
            public boolean onClusterClick(MarkerCluster<StationClusterItem> cluster, Marker marker) {
                // Zooms one level past the default (14 + 1 = 15) centred on the cluster so its
                // stations start to split apart.
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(marker.getPosition(), DEFAULT_ZOOM + 1);
                baiduMap.animateMapStatus(msu);
                // The tapped cluster marker is removed at once; re-clustering at the new zoom
                // draws its replacements.
                marker.remove();
                return false;
            }
        });
        clusterManager.setItemClickListener(new MarkerClusterManager.ItemClickListener<StationClusterItem>() {
            @Override
            public boolean onItemClick(final StationClusterItem item, final Marker marker) {
                // Selecting a station: log the event, raise the marker above its neighbours,
                // restore the previously selected marker, then switch this one to the small icon.
                recordEvent(STATION_CLICK_ACTION);
                marker.setToTop();
                deselectMarker();
                marker.setIcon(MarkerIconCache.getInstance().getSmallMarkerIcon(item.getStation()));
                Bundle bundle;
                // Reuse any extras already on the marker so that other keys stored there survive.
                if (marker.getExtraInfo() == null) {
                    bundle = new Bundle();
                } else {
                    bundle = marker.getExtraInfo();
                }

                // Stores the icon cache key under "url" so deselectMarker can look up the large
                // icon again later.
                bundle.putString("url", MarkerIconCache.getInstance().getMarkerKey(item.getStation()));
                marker.setExtraInfo(bundle);
                selectedMarker = marker;
                moveToStation(item.getStation());
                // Asks the model for this station's details; the result reaches
                // onStationDetailLoaded, which needs a stored location fix to show anything.
                model.searchStations(item.getStation().station_id);
                return true;
            }
        });

        clusterManager.setStatusChangeListener(new MarkerClusterManager.StatusChangeListener() {

            @Override
            public void onStatusChange(MapStatus mapStatus) {
                // Either the status or its target may be null during map transitions; in that case
                // the last known centre is kept.
                if (mapStatus != null && mapStatus.target != null) {
                    targetLatitude = mapStatus.target.latitude;
                    targetLongitude = mapStatus.target.longitude;
                }
            }
        });
    }

    /**
     * Starts the location client with GPS and address lookup, asking for a fix every 10 000 ms,
     * and shows the blue "my location" dot from each fix.
     */
    private void initLocation() {
        locationClient = new LocationClient(activity);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType(""); // 设置坐标系类型
        option.setIsNeedAddress(true); // 设置是否需要地址信息
        option.setOpenGps(true); // 设置是否使用gps
        option.setScanSpan(10000);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Every fix is saved globally; recenterMap, moveToDbLocation and
                // onStationDetailLoaded all read it from there.
                MemoryDataStore.getInstance().setDbLocation(bdLocation);

                // 更新 target
                if (targetLatitude == 0 || targetLongitude == 0) {
                    targetLatitude = bdLocation.getLatitude();
                    targetLongitude = bdLocation.getLongitude();
                }

                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                baiduMap.setMyLocationData(data);
                MyLocationConfiguration config = new MyLocationConfiguration(
                        MyLocationConfiguration.LocationMode.NORMAL, true,
                        null);
                baiduMap.setMyLocationConfigeration(config);
                // First fix only: the counter becomes 1, so later fixes never pull the camera back
                // to the user.
                if (locationCount == 0) {
                    ++locationCount;
                    moveToDbLocation();
                }
            }
        });
        baiduMap.setMyLocationEnabled(true);
        // Guard so a client already running (for example after onResume) is not started twice.
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
    }


    /**
     * Sends an analytics event carrying the user id, or "0" when nobody is logged in.
     */
    private void recordEvent(String actionName) {
        User user = UserCache.getInstance().getUser();
        Map<String, String> map_value = new HashMap<String, String>();
        map_value.put("uid", user == null ? "0" : user.user_id);
        MobclickAgent.onEventValue(activity, actionName, map_value, 0);
    }

    /* 外部调用的公共初始化方法 */

    public void init() {
        initMapListeners();
        initClusterManager();
        initLocation();
    }

    /**
     * Asks the model for carriers and stations (the returned list is not used here) and subscribes
     * to EventBus so refresh events reach onRefreshAllStationData.
     */
    public void onStart() {
        model.getCarrinfos();
        model.getStationList();
        EventBus.getDefault().register(this);
    }

    /**
     * Forwards the lifecycle call to the MapView and restarts location updates stopped in onStop;
     * the null check covers calls made before init().
     */
    public void onResume() {
        mapView.onResume();
        baiduMap.setMyLocationEnabled(true);
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
        MobclickAgent.onPageStart("");
    }

    public void onPause() {
        mapView.onPause();
        MobclickAgent.onPageEnd("");
    }

    /**
     * Stops location updates and hides the location dot while the screen is not visible; onResume
     * turns both back on.
     */
    public void onStop() {
        if (locationClient != null) {
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
    }

    /**
     * Unregisters from EventBus to balance onStart; calling this without a prior onStart
     * registration would make EventBus complain.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.stop();
        }
        mapView.onDestroy();
    }

    /**
     * Animates to the stored fix without changing zoom; callers must make sure a fix has been
     * stored, since it is read without a null check.
     */
    private void moveToDbLocation() {
        LatLng latLng = new LatLng(MemoryDataStore.getInstance().getDbLocation().getLatitude(), MemoryDataStore.getInstance().getDbLocation().getLongitude());
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(msu);
    }

    private void moveToStation(StationDetailModel stationEntity) {
        LatLng latLng = new LatLng(stationEntity.geo.latitude, stationEntity.geo.longitude);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(msu);
    }

    /**
     * Replaces the destination pin: any old one is removed first, and a null point just clears it
     * without moving the map.
     */
    public void showEndMarker(PointInfo point) {
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }

        if (point != null) {
            LatLng latLng = new LatLng(point.latitude, point.longitude);
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
            baiduMap.animateMapStatus(msu);

            BitmapDescriptor theMarker = BitmapDescriptorFactory.fromResource(R.drawable.search_end_location);

            // zIndex 5 keeps the destination pin drawn above station markers that use a lower
            // z-order.
            MarkerOptions options = new MarkerOptions().position(latLng).icon(theMarker).zIndex(5);
            endMarker = (Marker) baiduMap.addOverlay(options);
        }
    }

    /**
     * 地图定位到指定的 PointInfo 坐标点上
     * @param point 目标坐标
     */
    public void focusOnPoint(PointInfo point) {
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }

        if (selectedMarker != null) {
            deselectMarker();
        }

        if (point != null) {
            if (point.station_id != null) {
                model.searchStations(point.station_id);
            }

            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(point.latitude, point.longitude), 17);
            baiduMap.animateMapStatus(msu);
        }
    }

    /**
     * 将地图中心点移动到当前用户坐标
     */
    public void recenterMap() {
        float zoom = baiduMap.getMapStatus().zoom;
        LatLng target = baiduMap.getMapStatus().target;
        double nowLatitude = target.latitude;
        double nowLongitude = target.longitude;

        BDLocation location = MemoryDataStore.getInstance().getDbLocation();
        // Without a fix there is nothing to recenter on, so the method only logs and returns.
        if (location == null) {
            Logger.d("Get Db location failed.");
            return;
        }

        float distanceMeters = GeoUtils.getDistanceMeters(location.getLongitude(), location.getLatitude(), nowLongitude, nowLatitude);

        // 位置浮动超过 100 米，重新设置中心点为人的位置
        if (distanceMeters > 100) {
            moveToDbLocation();
            return;
        }

        // Already near the user: if zoomed out below 14 the camera zooms to 14 in place; otherwise
        // the centre moves to the user's position shifted by 0.002° in both latitude and
        // longitude.
        if (zoom < DEFAULT_ZOOM) {
            MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(DEFAULT_ZOOM);
            baiduMap.animateMapStatus(msu);
        } else {
            LatLng latLng = new LatLng(MemoryDataStore.getInstance().getDbLocation().getLatitude() + 0.002, MemoryDataStore.getInstance().getDbLocation().getLongitude() + 0.002);
            MapStatusUpdate newLatLng = MapStatusUpdateFactory.newLatLng(latLng);
            baiduMap.animateMapStatus(newLatLng);
        }
    }

    public interface GeoCodeListener {
        void onGeoCodeResult(GeoCodeResult result);
    }

    /**
     * Returns the selected marker to its unselected look: the large icon found through the "url"
     * key stored on selection, or else, by reflection, a scaled copy of the bitmap inside its
     * current icon. Reflection failures are printed and leave the icon unchanged; in every case
     * the selection is cleared.
     */
    public void deselectMarker() {
        if (selectedMarker != null) {
            Bitmap srcBitmap = null;
            String imgUrl = selectedMarker.getExtraInfo().getString("url");
            if (!TextUtils.isEmpty(imgUrl)) {
                selectedMarker.setIcon(MarkerIconCache.getInstance().getLargeIconByUrl(imgUrl));
            } else {
                try {
                    Field field = selectedMarker.getIcon().getClass().getDeclaredField(
                            "");
                    field.setAccessible(true);
                    srcBitmap = (Bitmap) field.get(selectedMarker.getIcon());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (srcBitmap != null) {
                    Bitmap scaleBitmap = ImageUtils.scaleBitmap(srcBitmap, 12f);
                    selectedMarker.setIcon(BitmapDescriptorFactory
                            .fromBitmap(scaleBitmap));
                }
            }

            selectedMarker = null;
        }
    }

    /**
     * Carrier list kept by the model; the filters compare the chosen id count with its size to
     * tell when every carrier is selected.
     */
    public List<CarrinfoListModel.Carrinfo> getCarrierList() {
        return model.getCarrinfoHistory();
    }

    /**
     * Re-filters the stations the model already holds. Nothing happens while the model is still
     * loading, or if it has no list yet.
     */
    public void filterStations(final boolean pay, final boolean free, final boolean overground,
                               final boolean underground, final boolean online, final boolean fast,
                               final boolean slow, final List<Integer> ids, final String specialStr) {
        if (model.isLoading()) {
            return;
        }
        final StationListModel datas = model.getStationList();

        if (datas != null) {
            showStations(datas, true, pay, free, overground, underground, online, fast, slow, ids, specialStr);
        }
    }

    /**
     * Rebuilds the cluster contents from datas on a background thread and redraws on the main
     * thread. specialStr has the form "a_b_c", and "0_0_0" turns the special-type filter off. When
     * updateStationsForFilter is true, a toast reports how many stations passed.
     */
    public void showStations(final StationListModel datas, final boolean updateStationsForFilter, final boolean pay, final boolean free,
                             final boolean overground, final boolean underground, final boolean online, final boolean fast,
                             final boolean slow, final List<Integer> ids, final String specialStr) {
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                int result = 0;
                if (datas != null && datas.site_lists != null) {
                    List<StationDetailModel> stations = datas.site_lists;
                    // Old items are dropped first so each call starts from an empty cluster set
                    // instead of adding duplicates.
                    clusterManager.clearItems();

                    // count is the number of stations rejected, not the number shown;
                    // onPostExecute subtracts it from the total.
                    int count = 0;
                    String[] specials = specialStr.split("_");
                    for (StationDetailModel station : stations) {
                        // Special-type filter, used only when the station has a type and the
                        // filter is not "0_0_0". Example "2_5_0": the type must start with "2" and
                        // contain "_5_"; a third part of "0" accepts any third segment, while for
                        // other first parts only the prefix is checked.
                        if (!TextUtils.isEmpty(station.special_type) && !specialStr.equals("0_0_0")) {
                            if (!station.special_type.startsWith(specials[0])) {
                                ++count;
                                continue;
                            } else if (specials[0].equals("2")) {
                                if (!station.special_type.contains("_" + specials[1] + "_")) {
                                    ++count;
                                    continue;
                                } else if (!specials[2].equals("0") && !specials[2].contains(station.special_type.split("_")[2])) {
                                    ++count;
                                    continue;
                                }
                            }
                        }


                        // "pay" keeps only stations with is_network == 1.
                        if (pay && station.is_network != 1) {
                            ++count;
                            continue;
                        }

                        if (free && station.free_pile_num <= 0) {
                            ++count;
                            continue;
                        }

                        // Ground filter: with both boxes ticked only is_ground 0 is rejected;
                        // overground alone accepts 1 or 3, underground alone accepts 2 or 3, so 3
                        // means the station has both.
                        if (overground && underground) {
                            if (station.is_ground == 0) {
                                ++count;
                                continue;
                            }
                        } else {
                            if (overground && (station.is_ground != 1 && station.is_ground != 3)) {
                                ++count;
                                continue;
                            }
                            if (underground && (station.is_ground != 2 && station.is_ground != 3)) {
                                ++count;
                                continue;
                            }
                        }

                        if (online && station.is_online != 1) {
                            ++count;
                            continue;
                        }

                        // Ticking both fast and slow is the same as ticking neither: no speed
                        // filter is applied.
                        if (fast && slow) {
                        } else if (fast || slow) {
                            if (fast && station.hasFast != 1) {
                                ++count;
                                continue;
                            }
                            if (slow && station.hasSlow != 1) {
                                ++count;
                                continue;
                            }
                        }

                        // Carrier filter: a list the same size as all carriers, or an empty list,
                        // means "all carriers". Example: 5 carriers with ids [2, 4] keeps only
                        // stations whose carrier_id is 2 or 4.
                        if (ids != null && ids.size() != getCarrierList().size()) {
                            if (ids.size() != 0 && !ids.contains(station.carrier_id)) {
                                ++count;
                                continue;
                            }
                        }

                        StationClusterItem item = new StationClusterItem(station);
                        clusterManager.addItem(item);
                    }
                    result = count;
                }
                return result;
            }

            @Override
            protected void onPostExecute(Integer result) {
                // Old overlays are cleared only when there is new data; reattaching the cluster
                // manager as status listener lets it re-cluster on every pan and zoom.
                if (datas != null && datas.site_lists != null) {
                    baiduMap.clear();
                    baiduMap.setOnMapStatusChangeListener(clusterManager);
                }
                clusterManager.cluster();
                // Example: 120 stations, 100 rejected → toast "20个符合条件的站点"; if all 120 are
                // rejected the "none match" message shows instead.
                if (updateStationsForFilter) {
                    int total = datas.site_lists.size();
                    if (MemoryDataStore.getInstance().isSelectType()) {
                        if (result == total) {
                            ToastUtil.show("没有符合条件的站点");
                        } else {
                            ToastUtil.show("" + (total - result) + "个符合条件的站点");
                        }
                    } else {
                        ToastUtil.show("");
                    }
                }
            }
        }.execute();
    }

    /**
     * Applies a FilterEvent's criteria to datas, adding survivors to the cluster manager and
     * returning how many were rejected. It matches showStations except for the added discount
     * check and the absence of the special-type filter, and it does not clear existing items or
     * trigger clustering, so callers must do both.
     */
    private int countFilteredStations(List<StationDetailModel> datas, FilterEvent event) {
        int count = 0;
        for (StationDetailModel station : datas) {
            if (event.isPay() && station.is_network != 1) {
                ++count;
                continue;
            }

            if (event.isFree() && station.free_pile_num <= 0) {
                ++count;
                continue;
            }

            if (event.isOverground() && event.isUnderground()) {
                if (station.is_ground == 0) {
                    ++count;
                    continue;
                }
            } else {
                if (event.isOverground() && (station.is_ground != 1 && station.is_ground != 3)) {
                    ++count;
                    continue;
                }
                if (event.isUnderground() && (station.is_ground != 2 && station.is_ground != 3)) {
                    ++count;
                    continue;
                }
            }

            // Discount check: the station must appear in the id list of the first preferential
            // entry; with no preferential data loaded every station fails this check.
            if (event.isDiscount()) {
                boolean isDiscount = false;
                if (preferentialStations != null && preferentialStations.lists.size() > 0) {
                    if (preferentialStations.lists.get(0).id != null && preferentialStations.lists.get(0).id.size() > 0) {
                        for (int i = 0; i < preferentialStations.lists.get(0).id.size(); i++) {
                            if (station.station_id.equals(preferentialStations.lists.get(0).id.get(i))) {
                                isDiscount = true;
                                break;
                            } else {
                                isDiscount = false;
                            }
                        }
                    }
                }

                if (!isDiscount) {
                    ++count;
                    continue;
                }
            }

            if (event.isOnline() && station.is_online != 1) {
                ++count;
                continue;
            }

            if (event.isFast() && event.isSlow()) {
            } else if (event.isFast() || event.isSlow()) {
                if (event.isFast() && station.hasFast != 1) {
                    ++count;
                    continue;
                }
                if (event.isSlow() && station.hasSlow != 1) {
                    ++count;
                    continue;
                }
            }

            if (event.getIds() != null && event.getIds().size() != getCarrierList().size()) {
                if (event.getIds().size() != 0 && !event.getIds().contains(station.carrier_id)) {
                    ++count;
                    continue;
                }
            }

            StationClusterItem item = new StationClusterItem(station);
            clusterManager.addItem(item);
        }
        return count;
    }

    /**
     * Traffic state is read from the map itself, so toggling always flips whatever the map
     * currently shows.
     */
    public boolean isTrafficShown() {
        return baiduMap.isTrafficEnabled();
    }

    public void toggleTraffic() {
        baiduMap.setTrafficEnabled(!isTrafficShown());
    }

    @Override
    public void onStationListLoaded(StationListModel mStationListModel) {
        showStations(mStationListModel, false, false, false, false, false, false, false, false, null, "0_0_0");
    }

    @Override
    public void onStationDetailLoaded(StationDetailModel mStationDetailModel) {
        BDLocation location = MemoryDataStore.getInstance().getDbLocation();
        if (location != null) {
            view.showStationDetail(mStationDetailModel, location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void onBannerLoaded(final BannerModel.Banner mBanner) {
        view.showBanner(mBanner);
    }

    @Override
    public void onBannersLoaded(BannerModel mBannerModel) {
        final BannerModel.Banner banner = mBannerModel.lists.get(0);
        if (banner != null && !TextUtils.isEmpty(banner.banurl)) {
            switch (banner.push) {
                case 1:
                    showBannerOncePerVersion(banner);
                    break;
                case 2:
                    showBannerDaily(banner);
                    break;
                case 3:
                    showBanner(banner);
                    break;
                default:
                    showBannerOncePerVersion(banner);
                    break;

            }
        }
    }

    @Override
    public void onPreferentialLoaded(PreferentialStationsModel model) {
        if (model.lists == null || model.lists.isEmpty()) return;
        preferentialStations = model;
        Map<String, Marker> markers = clusterManager.getMarkerCache().getMarkerMap();
        for (PreferentialStationsModel.PreferentialStationItem item : model.lists) {
            for (String stationID : item.id) {
                Marker marker = markers.get(stationID);
                if (marker == null) {
                    continue;
                }
                marker.setIcon(MarkerIconCache.getInstance().getPreferentialIcon(item.url));
            }
        }
    }

    /**
     * 每个版本只显示一次
     */
    private void showBannerOncePerVersion(final BannerModel.Banner banner) {
        // The key stores the last banner URL shown; it is written only after the image loads, so a
        // failed load is retried next time.
        String lastUrl = PreferencesUtil.get().getString("home_page_activities_version", "");
        if (!lastUrl.equals(banner.banurl)) {
            ImageLoader.getInstance().loadImage(banner.banurl, ImageOptions.DISPLAY_OPTIONS, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage != null) {
                        StationMapPresenter.this.view.showMarker(loadedImage, banner.details);
                        PreferencesUtil.get().put("home_page_activities_version", banner.banurl);
                    }
                }
            });
        }
    }

    /**
     * 每天显示一次
     */
    private void showBannerDaily(final BannerModel.Banner banner) {
        // Shows the banner when its URL differs from the stored one or when the stored day is not
        // today; the date and URL are saved only after a successful load.
        String lastUrlEveryday = PreferencesUtil.get().getString("home_page_activities_url", "");
        int date = PreferencesUtil.get().getInt("home_page_activities_date", 0);
        if (!lastUrlEveryday.equals(banner.banurl)) {
            ImageLoader.getInstance().loadImage(banner.banurl, ImageOptions.DISPLAY_OPTIONS, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage != null) {
                        StationMapPresenter.this.view.showMarker(loadedImage, banner.details);
                        PreferencesUtil.get().put("home_page_activities_date", TimeUtils.getToday());
                        PreferencesUtil.get().put("home_page_activities_url", banner.banurl);
                    }
                }
            });
        } else if (date != TimeUtils.getToday()) {
            ImageLoader.getInstance().loadImage(banner.banurl, ImageOptions.DISPLAY_OPTIONS, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage != null) {
                        StationMapPresenter.this.view.showMarker(loadedImage, banner.details);
                        PreferencesUtil.get().put("home_page_activities_date", TimeUtils.getToday());
                        PreferencesUtil.get().put("home_page_activities_url", banner.banurl);
                    }
                }
            });
        }
    }

    /**
     * 每次都显示
     */
    private void showBanner(final BannerModel.Banner banner) {
        if (banner != null && !TextUtils.isEmpty(banner.banurl)) {
            ImageLoader.getInstance().loadImage(banner.banurl, ImageOptions.DISPLAY_OPTIONS, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage != null) {
                        StationMapPresenter.this.view.showMarker(loadedImage, banner.details);
                    }
                }
            });
        }
    }

    /**
     * Runs on the main thread for each RefreshAllStationsEvent posted while registered between
     * onStart and onDestroy, asking the model to fetch everything again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAllStationData(RefreshAllStationsEvent event) {
        model.reload();
    }
}
