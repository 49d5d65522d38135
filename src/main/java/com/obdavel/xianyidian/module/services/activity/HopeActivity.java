/*
 * Shows a Baidu map where the user can start a pile-building wish application. The map centres on
 * a cached or freshly located position, then fetches wish records from the network and draws them
 * either as separate markers or as a heat map, chosen in a layer dialog. initAll runs view lookup,
 * click wiring, centring and loading in that order, because the later steps use baiduMap, which
 * initListeners assigns. Loaded data is kept in desireModel and heatPoints so the layer dialog can
 * redraw without a new request. Markers are built on an AsyncTask; the heat map is built on a
 * plain thread that hands its result to handler3 on the main thread.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.GeoUtils;
import com.obdavel.xianyidian.common.util.ImageUtils;
import com.obdavel.xianyidian.common.widget.dialog.ScreenTypeDialog;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.data.network.loader.DesireLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.params.DesireModel;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要建桩申请
 */
@ContentLayout(value = R.layout.activity_hope)
@Route(path = "/yidian/presenter/peopleApplyBuild")
public class HopeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The only message type handler3 acts on; showHeatMap sends it once the heat map object is
     * built.
     */
    private static final int MSG_HEAT_MAP = 0;
    private BaiduMap baiduMap;
    private Button locateButton;
    private Button startHopeButton;
    private ImageView heatMapButton;

    private Context context;
    private TextView processText;//建桩流程

    //定位相关
    private LocationClient locationClient;
    /**
     * Position the locate button returns to; both stay 0 until a cached or received location fills
     * them, and the listener treats 0 as "not set yet".
     */
    private double baseLatitude;//存储定位经纬度
    private double baseLongitude;

    /**
     * Set in onDestroy and read by handler3, so a heat map finished after the screen is gone is
     * not added to the destroyed map.
     */
    private boolean destroyed;// 地图是否被销毁
    private ScreenTypeDialog mapTypeDialog;
    private MapView mapView = null;
    private DesireModel desireModel;// 心愿模型
    /**
     * Layer choice handed to each new ScreenTypeDialog so it opens with the current option
     * checked; markers are the starting layer.
     */
    private int checkedRadioId = R.id.rb_poi;
    /**
     * Latest marker-building task, kept so onPause and the heat map switch can cancel it before
     * its markers land on the map.
     */
    private AsyncTask<Void, Void, Void> markerTask;
    /**
     * One icon shared by every marker of a load; recycled in onDestroy.
     */
    private BitmapDescriptor markerIcon;
    /**
     * Written on the worker thread in showHeatMap, then read on the main thread by handler3 and by
     * the dialog when switching back to markers.
     */
    private HeatMap heatMap;// 热力图对象
    /**
     * Null until a load returns a non-empty list; showHeatMap does nothing while it is null or
     * empty.
     */
    private List<LatLng> heatPoints;// 心愿点

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        // Order matters: initListeners assigns mapView and baiduMap, which every later step
        // dereferences.
        super.initAll(savedInstanceState);
        context = this;
        initListeners();
        initTitleBar();
        showSoftInput();
        loadDesires();
    }


    //根据id查找控件
    private void initListeners() {
        mapView = (MapView) findViewById(R.id.bmapView);
        locateButton = (Button) findViewById(R.id.btn_loction);
        startHopeButton = (Button) findViewById(R.id.btn_start_hope);
        heatMapButton = (ImageView) findViewById(R.id.iv_heatmap);
        processText = (TextView) findViewById(R.id.build_pile_process);

        // 移除原有的百度地图放大、缩按钮
        mapView.removeViewAt(1);
        baiduMap = mapView.getMap();// 得到地图对应
        mapView.showZoomControls(false);

        // Initial zoom of 18 is above the 14 threshold in onLocateClicked, so a first locate tap
        // near the base position takes the offset branch.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(18f);
        baiduMap.setMapStatus(msu);
    }

    private void initTitleBar() {
        //定位按钮
        locateButton.setOnClickListener(this);
        //开始申请按钮
        startHopeButton.setOnClickListener(this);
        //热力图
        heatMapButton.setOnClickListener(this);
        //建桩流程
        processText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.navigateToBrowser(activity, getString(R.string.build_pile_process), "");
            }
        });
    }


    private void showSoftInput() {
        // A location cached by an earlier screen is used directly. In that case no LocationClient
        // is started, and the my-location layer is not enabled here.
        BDLocation bdLocation = MemoryDataStore.getInstance().getDbLocation();
        if (bdLocation != null) {
            baseLatitude = bdLocation.getLatitude();
            baseLongitude = bdLocation.getLongitude();
            MapStatus.Builder builder = new MapStatus.Builder();
            LatLng ll = new LatLng(baseLatitude, baseLongitude);
            builder.target(ll);
            MapStatus mapStatus = builder.build();
            MapStatusUpdate m = MapStatusUpdateFactory.newMapStatus(mapStatus);
            baiduMap.setMapStatus(m);
        } else {
            startLocating();
        }
    }


    /**
     * 开启定位
     */
    private void startLocating() {
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setScanSpan(10000); // 更新位置间隔，毫秒单位
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdlocation) {

                // Each fix is stored first because moveMapToLocation reads the position back from
                // this store, not from the callback argument.
                MemoryDataStore.getInstance().setDbLocation(bdlocation);

                // Only the first fix sets the base position. Later fixes, every 10 s, move the dot
                // and the map but not the point the locate button returns to.
                if (baseLatitude == 0 || baseLongitude == 0) {
                    baseLatitude = bdlocation.getLatitude();
                    baseLongitude = bdlocation.getLongitude();
                }
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdlocation.getRadius())
                        .latitude(bdlocation.getLatitude())
                        .longitude(bdlocation.getLongitude()).build();
                baiduMap.setMyLocationData(locData);

                MyLocationConfiguration config = new MyLocationConfiguration(
                        MyLocationConfiguration.LocationMode.NORMAL, true, null);
                baiduMap.setMyLocationConfigeration(config);
                // Runs on every fix, so the map is pulled back to the user's position at each
                // update while the client runs.
                moveMapToLocation();
            }
        });

        // The my-location layer is turned on before the client starts, so the first
        // setMyLocationData call has a layer to draw on.
        baiduMap.setMyLocationEnabled(true);
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
    }

    private void moveMapToLocation() {
        // Safe only because the listener stores a non-null location just before calling this.
        LatLng ll = new LatLng(MemoryDataStore.getInstance().getDbLocation()
                .getLatitude(), MemoryDataStore.getInstance().getDbLocation()
                .getLongitude());
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
        baiduMap.animateMapStatus(msu);
    }

    // 加载心愿
    private void loadDesires() {
        DesireLoader desireLoader = new DesireLoader();
        desireLoader.setLoadListener(new LoaderListener<DesireModel>() {

            @Override
            public void onLoadEnd(int pageFlag, DesireModel desireModelNew) {
                // A null response leaves the previous model, markers and heat points as they were.
                if (desireModelNew != null) {
                    desireModel = desireModelNew;
                    if (!TextUtils.isEmpty(desireModel.nums)) {
                        titleBar.setTitle("" + desireModel.nums + "");
                    }
                    // With an empty list, no markers are drawn and heatPoints keeps its earlier
                    // value, which is null on the first load.
                    if (desireModel.lists != null
                            && desireModel.lists.size() > 0) {
                        addDesireMarkers(desireModel);// 添加心愿图标
                        // 心愿热力点
                        heatPoints = new ArrayList<LatLng>();
                        for (DesireModel.DesireList desire : desireModel.lists) {
                            double lat = desire.latitude;
                            double lng = desire.longitude;
                            heatPoints.add(new LatLng(lat, lng));
                        }
                    }
                }
            }

            @Override
            public void onLoadError(int pageFlag, int errorCode, String msg) {
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            }
        });
        // Starts the request; results come back through the listener above.
        desireLoader.reload();
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.btn_loction://定位我的当前位置
                onLocateClicked();
                break;

            case R.id.btn_start_hope://开始建桩申请
                Intent intent = new Intent(context, ChoosePointActivity.class);
                startActivity(intent);
                // This screen is closed, so backing out of ChoosePointActivity does not return
                // here.
                finish();
                overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
                break;

            case R.id.iv_heatmap://选择热点


                showMapTypeDialog();
                break;

        }
    }


    // 定位我的当前位置
    private void onLocateClicked() {
        // Three cases. Example: if the map centre is 250 m from base, the map pans to base at the
        // same zoom. If it is within 100 m at zoom 12, it zooms to 14. If it is within 100 m at
        // zoom 18, it pans to a point 0.002° north and east of base.
        float zoom = baiduMap.getMapStatus().zoom;
        LatLng curLatLng = baiduMap.getMapStatus().target;
        double curLatitude = curLatLng.latitude;
        double curLongitude = curLatLng.longitude;

        // 当前地图中心与定位位置距离相差超过100米
        if (GeoUtils.getDistanceMeters(baseLongitude, baseLatitude,
                curLongitude, curLatitude) > 100) {
            moveToBase();
        } else if (zoom < 14f) {
            MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14f);
            baiduMap.animateMapStatus(msu);
        } else {
            // 0.002° of latitude is about 222 m, so after this pan the centre is more than 100 m
            // from base and the next tap takes the first branch.
            LatLng baseLatLng = new LatLng(baseLatitude + 0.002, baseLongitude
                    + 0.002);
            MapStatusUpdate msu = MapStatusUpdateFactory
                    .newLatLng(baseLatLng);
            baiduMap.animateMapStatus(msu);
        }
    }

    private void moveToBase() {
        LatLng baseLatLng = new LatLng(baseLatitude, baseLongitude);
        // newLatLng changes only the centre, so the current zoom is kept.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(baseLatLng);
        baiduMap.animateMapStatus(msu);
    }

    //添加心愿标记
    private void addDesireMarkers(final DesireModel datas) {
        // The drawable is scaled once, and the resulting descriptor is reused by every marker
        // built below.
        Bitmap scaledBitmap = ImageUtils.loadScaledResource(getResources(),
                R.drawable.poi_desire, 16f);
        markerIcon = BitmapDescriptorFactory.fromBitmap(scaledBitmap);

        markerTask = new AsyncTask<Void, Void, Void>() {
            // Filled on the background thread and read in onPostExecute, which AsyncTask runs on
            // the main thread only after doInBackground returns.
            private final ArrayList<OverlayOptions> optionList = new ArrayList<OverlayOptions>();

            @Override
            protected Void doInBackground(Void... params) {
                // The cast needs lists to be an ArrayList at runtime; any other List type throws
                // ClassCastException here.
                ArrayList<DesireModel.DesireList> desireList = (ArrayList<DesireModel.DesireList>) datas.lists;
                for (DesireModel.DesireList desire : desireList) {
                    // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a partly
                    // built list is never drawn.
                    if (isCancelled()) {
                        break;
                    }
                    LatLng ll = new LatLng(desire.latitude, desire.longitude);
                    OverlayOptions option = new MarkerOptions().position(ll)
                            .icon(markerIcon).zIndex(5);
                    optionList.add(option);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Existing overlays are removed first, so switching back to markers repeatedly
                // does not stack duplicates.
                baiduMap.clear();
                for (OverlayOptions option : optionList) {
                    Marker marker = (Marker) (baiduMap.addOverlay(option));
                }
            }
        };
        markerTask.execute();
    }


    //热点地图
    private void showHeatMap() {
        // Building the heat map is kept off the main thread; the result goes through the heatMap
        // field and a message to handler3.
        new Thread() {


            @Override
            public void run() {
                super.run();
                // With no points, no message is sent and the map is left unchanged, although the
                // dialog has already switched the button icon.
                if (heatPoints != null && heatPoints.size() > 0) {// 有心愿
                    heatMap = new HeatMap.Builder().data(heatPoints).build();
                    handler3.sendEmptyMessage(MSG_HEAT_MAP);
                }
            }
        }.start();
    }

    /**
     * Created with no Looper argument while the activity is constructed, so it is bound to the
     * main thread and may touch the map.
     */
    private Handler handler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HEAT_MAP:
                    if (!destroyed) {// 地图页面没有被销毁
                        // Cancelling stops a marker build still in progress from adding markers on
                        // top of the heat map afterwards.
                        if (markerTask != null && !markerTask.isCancelled()) {
                            markerTask.cancel(true);// 停止心愿标记异步任务
                        }
                        baiduMap.clear();// 清除地图覆盖物
                        baiduMap.addHeatMap(heatMap);// 添加热力图
                    }
                    break;
                default:
                    break;
            }
        }
    };
    //显示切换图层
    private void showMapTypeDialog() {
        // A fresh dialog is built each time, preselected with the remembered choice.
        mapTypeDialog = new ScreenTypeDialog(this, checkedRadioId);
        mapTypeDialog
                .setOnTypeCheckedListener(new ScreenTypeDialog.OnTypeCheckedListener() {

                    @Override
                    public void onTypeChecked(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_poi:// 兴趣点
                                checkedRadioId = R.id.rb_poi;
                                heatMapButton.setImageResource(R.drawable.map_change_window_switched);
                                // heatMap stays null until a heat map has been built at least
                                // once.
                                if (heatMap != null) {
                                    heatMap.removeHeatMap();
                                }
                                if (desireModel != null) {
                                    // Markers are rebuilt from the cached model, with no new
                                    // network request.
                                    addDesireMarkers(desireModel);
                                }
                                mapTypeDialog.dismiss();
                                break;

                            case R.id.rb_heat_map:// 热点地图
                                checkedRadioId = R.id.rb_heat_map;
                                heatMapButton.setImageResource(R.drawable.map_change_window_switched_selected);
                                showHeatMap();
                                mapTypeDialog.dismiss();
                                break;
                        }
                    }

                });

        mapTypeDialog.show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // onResume does not restart this task, so markers that were still being built when the
        // screen paused are not drawn later.
        if (markerTask != null && !markerTask.isCancelled()) {
            markerTask.cancel(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before the map is destroyed, so a heat map message still queued is ignored.
        destroyed = true;
        if (locationClient != null) {
            locationClient.stop();
        }
        mapView.onDestroy();
        if (markerIcon != null) {
            // Frees the bitmap behind the marker icon once the map that used it is gone.
            markerIcon.recycle();
        }
    }

}
