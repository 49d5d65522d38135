/*
 * Shows two station maps, one per tab (the mianJian map in rlMianjian and the jianCe map in
 * rlJiance), each with its own station markers, tap-for-details popup and rules text. initAll runs
 * setup in order: initMaps must come first because locateCurrent, startLocation and
 * setMarkerListeners all use the mianJianMap and jianCeMap fields it fills. Station lists arrive
 * from DetectStationLoader with keys 1 and 2, and each list becomes marker options on a background
 * AsyncTask before the markers are added on the UI thread. A marker tap recenters both maps and
 * fetches that station's details by its coordinates for an info window. The bottom bars open
 * CarDetectRulesActivity with the rules text that DetectTextLoader loaded.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.obdavel.common.ui.base.annotation.ActivityLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityLauncher;
import com.obdavel.xianyidian.common.util.ImageUtils;
import com.obdavel.common.lib.util.ScreenUtil;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.data.network.loader.DetectStationLoader;
import com.obdavel.xianyidian.data.network.loader.DetectTextLoader;
import com.obdavel.xianyidian.data.network.loader.GetStationInfoLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.params.DecectStationInfoModel;
import com.obdavel.xianyidian.model.params.DetectModel;
import com.obdavel.xianyidian.model.params.DetectTextModel;
import com.obdavel.xianyidian.module.view.StationInfoView;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.ArrayList;

@ActivityLayout(R.layout.activity_car_detect)
@Route(path = "/yidian/presenter/decect")
public class CarDetectActivity extends BaseActivity {


    @BindView(R.id.map_view)
    TextureMapView mMianJianMapView;

    @BindView(R.id.map_view1)
    TextureMapView mJianCeMapView;
    /**
     * Map controllers taken from the two views in initMaps; they are null until then, so every
     * method that touches them must run after it.
     */
    private BaiduMap mianJianMap;
    private BaiduMap jianCeMap;
    /**
     * Hold the most recently started marker tasks; each call to showMianJianMarkers or
     * showJianCeMarkers replaces the reference.
     */
    private AsyncTask<Void, Void, Void> mianJianMarkerTask;
    private AsyncTask<Void, Void, Void> jianCeMarkerTask;
    /**
     * Marker icons are kept in fields so the background task can read them; they are rebuilt for
     * every station list.
     */
    private BitmapDescriptor mianJianIcon;
    private BitmapDescriptor jianCeIcon;
    private LocationClient locationClient;

    /**
     * Set from the first location reading while either is still 0, so 0 counts as unset; they stay
     * 0 on the cached path of locateCurrent.
     */
    public double latitude;
    public double longitude;
    /**
     * Copy of the cached location read in locateCurrent; set only in that branch.
     */
    private double dbLatitude;
    private double dbLongitude;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_bottom1)
    RelativeLayout rlBottom1;
    @BindView(R.id.rl_jiance)
    RelativeLayout rlJiance;
    @BindView(R.id.rl_mianjian)
    RelativeLayout rlMianjian;
    /**
     * Last station details fetched by a marker tap on each map; each successful fetch overwrites
     * them.
     */
    private DecectStationInfoModel mianJianStationInfo;
    @BindView(R.id.tv_liunianmianjian)
    TextView tvLiunianmianjian;
    @BindView(R.id.tv_manliunianjiance)
    TextView tvManliunianjiance;
    private DecectStationInfoModel jianCeStationInfo;
    /**
     * Popup views created lazily on the first successful fetch and reused for every later tap on
     * the same map.
     */
    private StationInfoView mianJianInfoView;
    private StationInfoView jianCeInfoView;
    /**
     * Rules texts from loadRules; null until their loads finish, and passed as they are to
     * CarDetectRulesActivity.
     */
    private String sixYearExemptRules;
    private String fullSixYearRules;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked through
        // CarDetectActivity_ViewBinding, searching the window decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient exists only when locateCurrent found no cached location and called
        // startLocation, so it stays null on the cached path.
        if (locationClient != null) {
            locationClient.stop();
        }

        // Forwarding destroy to both TextureMapViews lets them release their map resources.
        mMianJianMapView.onDestroy();
        mJianCeMapView.onDestroy();
    }


    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("\u8f66\u8f86\u68c0\u6d4b");
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }


    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // initMaps must run first: the following calls read mianJianMap and jianCeMap and would
        // throw NullPointerException while those are null. loadStations and loadRules only start
        // asynchronous loads, so their results may arrive after setMarkerListeners has registered
        // the tap handlers.
        initMaps();
        locateCurrent();
        loadStations();
        loadRules();
        setMarkerListeners();

    }


    private void initMaps() {
        // Each map view loses its child at index 1 and its zoom buttons, and both maps start at
        // zoom level 14 through the same msu update.
        mMianJianMapView.removeViewAt(1);
        mianJianMap = mMianJianMapView.getMap();
        mMianJianMapView.showZoomControls(false);
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        mianJianMap.setMapStatus(msu);

        mJianCeMapView.removeViewAt(1);
        jianCeMap = mJianCeMapView.getMap();
        mJianCeMapView.showZoomControls(false);
        MapStatusUpdateFactory.zoomTo(14.0f);
        jianCeMap.setMapStatus(msu);
    }

    private void locateCurrent() {
        // A location cached by an earlier reading (startLocation stores each one in
        // MemoryDataStore) lets both maps be centered at once without a location request. Only
        // when none is cached does startLocation run and create locationClient.
        BDLocation location = MemoryDataStore.getInstance().getDbLocation();
        if (location != null) {
            dbLatitude = location.getLatitude();
            dbLongitude = location.getLongitude();
            // The same update is applied to both maps so they share one center.
            MapStatus.Builder builder = new MapStatus.Builder();
            LatLng l = new LatLng(dbLatitude, dbLongitude);
            builder.target(l);
            MapStatus mapStatus = builder.build();
            MapStatusUpdate m = MapStatusUpdateFactory.newMapStatus(mapStatus);
            mianJianMap.setMapStatus(m);
            jianCeMap.setMapStatus(m);
        } else {
            startLocation();
        }
    }

    // the maps are centered only on the first location fix
    private int centerCount = 0;
    private void startLocation() {
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        // Asks for bd09ll coordinates with address lookup and GPS, and a new reading every 10000
        // ms, so the listener below runs repeatedly while the client is started.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setScanSpan(10000);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Every reading is cached, so later visits to this screen take the cached branch
                // of locateCurrent.
                MemoryDataStore.getInstance().setDbLocation(bdLocation);
                // Only the first reading is kept: a first reading of (30.5, 114.3) sets the
                // fields, and a later one of (30.6, 114.4) leaves them as they are.
                if (latitude == 0 || longitude == 0) {
                    latitude = bdLocation.getLatitude();
                    longitude = bdLocation.getLongitude();
                }
                // The my-location dot on both maps follows every reading, with its radius as the
                // accuracy.
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                mianJianMap.setMyLocationData(data);
                jianCeMap.setMyLocationData(data);
                // NORMAL mode leaves the map where it is; true turns on the direction arrow, and
                // null keeps the default icon.
                MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
                mianJianMap.setMyLocationConfigeration(config);
                jianCeMap.setMyLocationConfigeration(config);
                if (centerCount == 0) {
                    centerCount++;
                    moveMapTo(latitude, longitude);
                }
            }
        });
        // The my-location layer must be enabled for setMyLocationData to draw anything; the
        // isStarted check keeps the client from being started twice.
        mianJianMap.setMyLocationEnabled(true);
        jianCeMap.setMyLocationEnabled(true);
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
    }
    private void loadStations() {
        // Loader key 1 feeds the mianJian map and key 2 the jianCe map; the two requests run
        // independently, and either may finish first.
        DetectStationLoader loader = new DetectStationLoader((1));
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int i, Object o) {
                onDetectLoaded(i, (DetectModel) o);
            }

            public void onDetectLoaded(int pageflag, DetectModel listModel) {
                // A null or empty list leaves the map's current markers in place.
                if (listModel.lists != null && listModel.lists.size() > 0) {
                    showMianJianMarkers(listModel);
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // A failed load only shows a short toast; the map keeps whatever markers it had.
                Toast.makeText(context, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
        });
        loader.reload();

        DetectStationLoader loader1 = new DetectStationLoader((2));
        loader1.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int i, Object o) {
                onDetectLoaded(i, (DetectModel) o);
            }

            public void onDetectLoaded(int pageflag, DetectModel listModel) {
                if (listModel.lists != null && listModel.lists.size() > 0) {
                    showJianCeMarkers(listModel);
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Toast.makeText(context, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
        });
        loader1.reload();
    }
    private void loadRules() {
        // Key 1 fills sixYearExemptRules, which rl_bottom sends on, and key 2 fills
        // fullSixYearRules, which rl_bottom1 sends on; each field stays null until its load ends.
        DetectTextLoader loader = new DetectTextLoader((1));
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int i, Object o) {
                onTextLoaded(i, (DetectTextModel) o);
            }

            public void onTextLoaded(int pageflag, DetectTextModel listModel) {
                sixYearExemptRules=listModel.content;
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Toast.makeText(context, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
        });
        loader.reload();

        DetectTextLoader loader1 = new DetectTextLoader((2));
        loader1.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int i, Object o) {
                onTextLoaded(i, (DetectTextModel) o);
            }

            public void onTextLoaded(int pageflag, DetectTextModel listModel) {
                fullSixYearRules=listModel.content;
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Toast.makeText(context, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
        });
        loader1.reload();
    }



    private void setMarkerListeners() {
        // A marker tap first animates both maps to the marker, then asks GetStationInfoLoader for
        // the station at that exact position. The popup appears only when the reply arrives, and
        // each tap starts a new request.
        mianJianMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                moveMapTo(marker.getPosition().latitude,marker.getPosition().longitude);
                GetStationInfoLoader loader=new GetStationInfoLoader(marker.getPosition().latitude,marker.getPosition().longitude);
                loader.setLoadListener(new LoaderListener() {
                    @Override
                    public void onLoadEnd(int i, Object o) {
                        onStationLoaded(i, (DecectStationInfoModel) o);
                    }
                    public void onStationLoaded(int pageflag, DecectStationInfoModel model) {
                        if (model != null) {
                            mianJianStationInfo = model;
                            createMianJianInfoView();
                            mianJianInfoView.setData(mianJianStationInfo);
                            // The popup is anchored at the marker and raised by an eleventh of the
                            // screen height using integer division: on a 1920-pixel-tall screen
                            // the y offset is -174.
                            InfoWindow info = new InfoWindow(mianJianInfoView.getView(),marker.getPosition(), -ScreenUtil.getScreenHeight()/11);
                            mMianJianMapView.getMap().showInfoWindow(info);
                        }
                    }

                    @Override
                    public void onLoadError(int pageflag, int errCode, String errMsg) {
                        Toast.makeText(context, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25,\u8bf7\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
                    }
                });
                loader.reload();
                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });
                // The jianCe map gets the same handler, filling jianCeStationInfo and
                // jianCeInfoView instead; through moveMapTo its taps also recenter the mianJian
                // map.
                jianCeMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(final Marker marker) {
                        moveMapTo(marker.getPosition().latitude,marker.getPosition().longitude);
                        GetStationInfoLoader loader=new GetStationInfoLoader(marker.getPosition().latitude,marker.getPosition().longitude);
                        loader.setLoadListener(new LoaderListener() {
                            @Override
                            public void onLoadEnd(int i, Object o) {
                                onStationLoaded(i, (DecectStationInfoModel) o);
                            }
                            public void onStationLoaded(int pageflag, DecectStationInfoModel model) {
                                if (model != null) {
                                    jianCeStationInfo = model;
                                    createJianCeInfoView();
                                    jianCeInfoView.setData(jianCeStationInfo);
                                    InfoWindow info = new InfoWindow(jianCeInfoView.getView(),marker.getPosition(), -ScreenUtil.getScreenHeight()/11);
                                    mJianCeMapView.getMap().showInfoWindow(info);
                                }
                            }

                            @Override
                            public void onLoadError(int pageflag, int errCode, String errMsg) {
                                Toast.makeText(context, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25,\u8bf7\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
                            }
                        });
                        loader.reload();
                        return true;
                    }
                });
        // Tapping empty map hides that map's popup; POI taps do nothing.
        mianJianMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mMianJianMapView.getMap().hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        jianCeMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mJianCeMapView.getMap().hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }
    private void showMianJianMarkers(final DetectModel datas) {
        // The icon is rebuilt from the same drawable, scaled with 16.0f, for every station list
        // and stored in mianJianIcon so doInBackground can read it.
        Bitmap matchBitmap = ImageUtils.loadScaledResource(getResources(), R.drawable.poi_desire, 16.0f);
        mianJianIcon = BitmapDescriptorFactory.fromBitmap(matchBitmap);
        mianJianMarkerTask = new AsyncTask<Void, Void, Void>() {
            private final ArrayList<OverlayOptions> optionsList = new ArrayList<OverlayOptions>();

            @Override
            protected Void doInBackground(Void... params) {
                // The cast requires lists to be an ArrayList at run time.
                ArrayList<DetectModel.DetectList> desires = (ArrayList<DetectModel.DetectList>) datas.lists;
                for (DetectModel.DetectList desire : desires) {
                    // Cancellation is checked per item, so a cancelled task stops partway and
                    // adds no markers.
                    if (isCancelled()) {
                        break;
                    }
                    LatLng latLng = new LatLng(desire.latitude, desire.longitude);
                    // Only options are built off the UI thread; the overlays themselves are added
                    // in onPostExecute.
                    OverlayOptions options = new MarkerOptions().position(latLng).icon(mianJianIcon).zIndex(5);
                    optionsList.add(options);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Runs on the UI thread; clearing first drops every earlier overlay on this map,
                // so a reload replaces the markers instead of adding them again.
                mianJianMap.clear();
                for (OverlayOptions options : optionsList) {
                    Marker marker = (Marker) mianJianMap.addOverlay(options);
                }
            }
        }.execute();
    }

    private void showJianCeMarkers(final DetectModel datas) {
        // Same as showMianJianMarkers, but for jianCeMap with its own icon and task fields.
        Bitmap matchBitmap = ImageUtils.loadScaledResource(getResources(), R.drawable.poi_desire, 16.0f);
        jianCeIcon = BitmapDescriptorFactory.fromBitmap(matchBitmap);
        jianCeMarkerTask = new AsyncTask<Void, Void, Void>() {
            private final ArrayList<OverlayOptions> optionsList = new ArrayList<OverlayOptions>();

            @Override
            protected Void doInBackground(Void... params) {
                ArrayList<DetectModel.DetectList> desires = (ArrayList<DetectModel.DetectList>) datas.lists;
                for (DetectModel.DetectList desire : desires) {
                    if (isCancelled()) {
                        break;
                    }
                    LatLng latLng = new LatLng(desire.latitude, desire.longitude);
                    OverlayOptions options = new MarkerOptions().position(latLng).icon(jianCeIcon).zIndex(5);
                    optionsList.add(options);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                jianCeMap.clear();
                for (OverlayOptions options : optionsList) {
                    Marker marker = (Marker) jianCeMap.addOverlay(options);
                }
            }
        }.execute();
    }
    public void createMianJianInfoView() {
        // Built once and reused, so each later tap only calls setData on the same view.
        if (mianJianInfoView == null) {
            mianJianInfoView = new StationInfoView(context);
        }
    }
    public void createJianCeInfoView() {
        if (jianCeInfoView == null) {
            jianCeInfoView = new StationInfoView(context);
        }
    }
    private void moveMapTo(double mlat, double mLong) {
        LatLng latLng = new LatLng(mlat, mLong);
        // newLatLng changes only the center and keeps each map's zoom; both maps move together,
        // whichever one was tapped.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        mianJianMap.animateMapStatus(msu);
        jianCeMap.animateMapStatus(msu);
    }
    @OnClick({R.id.tv_liunianmianjian, R.id.tv_manliunianjiance,R.id.rl_bottom,R.id.rl_bottom1})
    public void onViewClicked(View view) {
        // The tabs swap which map container is visible and which label is blue, while the other
        // label takes color7. The bottom bars pass the loaded rules text and type 1 or 2 as the
        // rules and type extras that CarDetectRulesActivity reads.
        switch (view.getId()) {
            case R.id.tv_liunianmianjian:
                rlMianjian.setVisibility(View.VISIBLE);
                rlJiance.setVisibility(View.GONE);
                tvLiunianmianjian.setTextColor(getResources().getColor(R.color.blue));
                tvManliunianjiance.setTextColor(getResources().getColor(R.color.color7));
                break;
            case R.id.tv_manliunianjiance:
                rlJiance.setVisibility(View.VISIBLE);
                rlMianjian.setVisibility(View.GONE);
                tvLiunianmianjian.setTextColor(getResources().getColor(R.color.color7));
                tvManliunianjiance.setTextColor(getResources().getColor(R.color.blue));
                break;
            case R.id.rl_bottom:
                Intent intent=new Intent(context,CarDetectRulesActivity.class);
                intent.putExtra("rules",sixYearExemptRules);
                intent.putExtra("type",1);
                ActivityLauncher.launch(context,intent);
                break;
            case R.id.rl_bottom1:
                Intent intent1=new Intent(context,CarDetectRulesActivity.class);
                intent1.putExtra("rules",fullSixYearRules);
                intent1.putExtra("type",2);
                ActivityLauncher.launch(context,intent1);
                break;
        }
    }
}
