/*
 * Lets the user pick a location on a Baidu map and passes it to the contact-info screen; the title
 * bar's right text switches to manual entry instead. initAll reads the last known location from
 * MemoryDataStore, binds the views and buttons, loads the DesireLoader points to draw as markers,
 * creates the GeoCoder and then centers the map. setupMapStatus calls geoCoder at once, so
 * initGeoCoder must run before it. Each finished map move stores the new center in selectedLatLng
 * and reverse-geocodes it, filling the address text. Confirm sends either the chosen point or, if
 * the map never moved, the start point.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.GeoUtils;
import com.obdavel.xianyidian.common.util.ImageUtils;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.data.network.loader.DesireLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.params.DesireModel;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择坐标位置，显示当前手机定位位置，且可拖动地图选址
 */
@ContentLayout(R.layout.activity_choose_point)
public class ChoosePointActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to this in initAll; the listeners use it for toasts and intents.
     */
    private Context context;

    // 地图控件容器
    private MapView mapView = null;
    // 地图上覆盖物的标识
    BitmapDescriptor markerIcon;
    //地图控制器
    private BaiduMap baiduMap;
    //坐标
    private double startLatitude, startLongitude;
    //地理编码
    private GeoCoder geoCoder;
    //定位按钮
    private Button locateButton;
    //地址
    private String address, city, poiName;
    private List<PoiInfo> poiList; //某个地址位置周边的poi信息列表
    //显示地址的文本框
    private TextView addressText;
    //确认按钮
    private Button confirmButton;

    // 防止重复点击的提交标志位
    private boolean submitting = false;
    /**
     * Kept so onPause can cancel marker building that is still running.
     */
    private AsyncTask<Void, Void, Void> drawTask;

    /**
     * Null until the first map move finishes; the confirm path then falls back to the start
     * coordinates.
     */
    private LatLng selectedLatLng; // 选择的具体坐标

    @Override protected boolean isSwipeBackEnabled() {
        // 左侧滑动返回
        return false;
    }

    //标题栏
    @Override protected void onTitleBarReady() {
        // The right-hand 手填 text opens manual address entry and finishes this screen, so back does
        // not return to the map.
        titleBar.setTitleText("地图定位报桩地点").setRightText("手填").setRightClickListener(v -> {
            Intent intent = new Intent(context, HopeWriteApplyPlaceActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
        });
    }

    /**
     * setupMapStatus has to come after initGeoCoder because it reverse-geocodes straight away; the
     * view lookups run before showSoftInput attaches listeners to those views.
     */
    @Override protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        context = this;
        initListeners();
        initTitleBar();
        showSoftInput();
        loadDesires();
        initGeoCoder();
        setupMapStatus();
    }

    private void initListeners() {
        // When no location is cached, the start coordinates and city keep their defaults.
        BDLocation location = MemoryDataStore.getInstance().getDbLocation();
        if (location != null) {
            startLatitude = location.getLatitude();
            startLongitude = location.getLongitude();
            city = location.getCity();
        }
    }

    //初始化控件
    private void initTitleBar() {
        //获取地图控件引用
        mapView = (MapView) findViewById(R.id.bmapView);
        locateButton = (Button) findViewById(R.id.btn_loction);
        addressText = (TextView) findViewById(R.id.detail_address_textview);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        // 移除地图控件的第二个子视图
        mapView.removeViewAt(1);
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        // 定义地图级别
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(18.0F);
        // The map starts at zoom 18, above the level 14 that moveToCurrentLocation treats as
        // zoomed too far out.
        baiduMap.setMapStatus(msu);
    }

    /**
     * Makes this activity the click listener of the locate and confirm buttons; onClick tells them
     * apart by view id.
     */
    private void showSoftInput() {
        locateButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void setupMapStatus() {
        //设置地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        LatLng latLng = new LatLng(startLatitude, startLongitude);
        //定位到此点，逆地理编码，得到坐标点名称和周边poi列表
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        builder.target(latLng);
        MapStatus mapStatus = builder.build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate m = MapStatusUpdateFactory.newMapStatus(mapStatus);
        //改变地图状态
        baiduMap.setMapStatus(m);
        // 拖动地图时更换地址
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            //地图状态改变开始
            @Override public void onMapStatusChangeStart(MapStatus arg0) {
                // The text is cleared at the start of every move, so a stale address cannot be
                // confirmed while the new lookup runs; goToContactInfo refuses empty text.
                addressText.setText("");
            }

            // The variant that takes a reason code does nothing; only the single-argument start
            // clears the address.
            @Override public void onMapStatusChangeStart(MapStatus arg0, int arg1) {

            }

            /**
             * 地图拖动后 重新获得位置结束
             * 地理反编码：根据经纬度坐标获取该坐标的地理信息
             * @param arg0：已更新的地图状态
             */
            @Override public void onMapStatusChangeFinish(MapStatus arg0) {
                /*地图拖动后地图目标点位置重置*/
                //获取最新位置信息
                selectedLatLng = baiduMap.getMapStatus().target;
                //选择不同坐标点进行逆地理编码
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(selectedLatLng));
            }

            @Override public void onMapStatusChange(MapStatus arg0) {
            }
        });
    }

    // 加载数据，在地图上标记
    private void loadDesires() {
        DesireLoader loader = new DesireLoader();
        loader.setLoadListener(new LoaderListener<DesireModel>() {

            //监听成功，在地图上标记
            @Override public void onLoadEnd(int pageflag, DesireModel listModel) {
                // Markers are drawn only for a non-empty list; a null model or empty list leaves
                // the map as it is.
                if (listModel != null && listModel.lists != null && listModel.lists.size() > 0) {
                    showDesireMarkers(listModel);
                }
            }

            @Override public void onLoadError(int pageflag, int errCode, String errMsg) {
                Toast.makeText(context, "数据加载失败", Toast.LENGTH_SHORT).show();
            }
        });
        loader.reload();
    }

    //初始化地理编码
    private void initGeoCoder() {
        // Created once here and released in onDestroy; only reverse lookups are requested in this
        // screen.
        geoCoder = GeoCoder.newInstance();
        //创建地理编码监听器
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            //地理正编码
            @Override public void onGetGeoCodeResult(GeoCodeResult result) {
                // No forward geocode is requested in this screen, and a forward result is not
                // used.
                if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {

                }
            }

            /**
             * 地理反编码
             * @param result：反向地理编码结果对象
             */
            @Override public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A failed or missing result shows no address, so confirm is refused.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    addressText.setText("");
                    return;
                }
                //获取该坐标的 地址信息
                address = result.getAddress();
                //周边poi列表
                poiList = result.getPoiList();
                //有周边poi时，在地址后加上第一个PoiInfo的name
                if (poiList != null && poiList.size() > 0) {
                    // The first POI name is appended with no separator, e.g. address "A" with
                    // first POI "B" shows "AB".
                    poiName = poiList.get(0).name;
                    addressText.setText(address + poiName);
                } else {
                    addressText.setText(address);
                }
            }
        };
        //设置地理编码监听
        geoCoder.setOnGetGeoCodeResultListener(listener);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_loction:
                //左下角定位按钮点击事件
                moveToCurrentLocation();
                break;
            case R.id.confirm_button:
                // submitting blocks repeat confirms while the screen is leaving; goToContactInfo
                // resets it when it refuses, so a later tap can try again.
                if (!submitting) {
                    submitting = true;
                    goToContactInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Coordinates travel as strings built by concatenation, e.g. 116.404 becomes "116.404". The
     * trimmed address text also shows whether a lookup succeeded: empty text means no address, so
     * the toast appears and nothing is sent.
     */
    private void goToContactInfo() {
        String longitude, latitude;
        if (selectedLatLng != null) {
            longitude = selectedLatLng.longitude + "";
            latitude = selectedLatLng.latitude + "";
        } else {
            longitude = startLongitude + "";
            latitude = startLatitude + "";
        }
        String detailAddress = addressText.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddress)) {
            submitting = false;
            Toast.makeText(context, "提交失败！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(activity, HopeWriteContactInfoActivity.class);
            intent.putExtra("detailAddress", detailAddress);
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            startActivity(intent);
            overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
            finish();
        }
    }

    // 跳转页面
    private void goToCompleteInfo() {
        String longitude, latitude;
        // 根据选择坐标判断是否传入当前经纬度坐标
        if (selectedLatLng != null) {
            longitude = selectedLatLng.longitude + "";
            latitude = selectedLatLng.latitude + "";
        } else {
            longitude = startLongitude + "";
            latitude = startLatitude + "";
        }
        String detailAddress = addressText.getText().toString().trim();
        if (!TextUtils.isEmpty(detailAddress)) {
            Intent intent = new Intent(activity, CompleteInfoActivity.class);
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            intent.putExtra("detailAddress", detailAddress);
            ActivityUtils.startActivityWithSlide(activity, intent);
            finish();
        }
    }

    /**
     * The result depends on the map center's distance from the start point and on the zoom. More
     * than 100 meters away, the map recenters on the start. Within 100 meters at zoom below 14, it
     * zooms to 14. Otherwise it pans 0.002 degrees north and east of the start. For example, a
     * center 50 meters off at zoom 12 zooms in to 14.
     */
    private void moveToCurrentLocation() {
        float zoom = baiduMap.getMapStatus().zoom;
        LatLng target = baiduMap.getMapStatus().target;
        double nowLatitude = target.latitude;
        double nowLongitude = target.longitude;
        // 当前地图中心点跟自己坐标距离大于100重新定位
        if (GeoUtils.getDistanceMeters(startLongitude, startLatitude, nowLongitude, nowLatitude) > 100) {
            recenterOnStart();
        } else {
            if (zoom < 14) {
                MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14f);
                baiduMap.animateMapStatus(msu);
            } else {
                // 移动到当前坐标偏移0.002的位置
                LatLng latLng = new LatLng(startLatitude + 0.002, startLongitude + 0.002);
                MapStatusUpdate newLatLng = MapStatusUpdateFactory.newLatLng(latLng);
                baiduMap.animateMapStatus(newLatLng);
            }
        }
    }

    //重新定位当前位置
    private void recenterOnStart() {
        // Only the center changes; the current zoom level is kept.
        LatLng latLng = new LatLng(startLatitude, startLongitude);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(msu);
    }

    /**
     * 异步在地图上添加标记
     * @param datas：DesireModel数据解析类
     */
    private void showDesireMarkers(final DesireModel datas) {
        // The icon is scaled once and shared by every marker; it is kept in a field so onDestroy
        // can recycle it.
        Bitmap matchBitmap = ImageUtils.loadScaledResource(getResources(), R.drawable.poi_desire_no, 16F);
        markerIcon = BitmapDescriptorFactory.fromBitmap(matchBitmap);
        // Overlays are built on a background thread and added on the main thread; a task
        // cancelled in onPause adds none.
        drawTask = new AsyncTask<Void, Void, Void>() {
            // Filled in doInBackground and read in onPostExecute; AsyncTask makes the background
            // writes visible on the main thread.
            private final ArrayList<OverlayOptions> optionsList = new ArrayList<OverlayOptions>();

            @Override protected Void doInBackground(Void... params) {
                ArrayList<DesireModel.DesireList> desires = (ArrayList<DesireModel.DesireList>) datas.lists;
                for (DesireModel.DesireList desire : desires) {
                    //遍历中识别是否已经被取消
                    if (isCancelled()) {
                        break;
                    }
                    LatLng latLng = new LatLng(desire.latitude, desire.longitude);
                    OverlayOptions options = new MarkerOptions().position(latLng).icon(markerIcon).zIndex(5);
                    optionsList.add(options);
                }
                return null;
            }

            @Override protected void onPostExecute(Void result) {
                // clear() removes every overlay before the new markers are added, so a repeated
                // load does not stack duplicates.
                baiduMap.clear();
                Marker marker;
                for (OverlayOptions options : optionsList) {
                    marker = (Marker) baiduMap.addOverlay(options);
                }
            }
        };
        drawTask.execute();
    }


    /**
     * cancel(true) also interrupts the background work, and markers dropped this way are not
     * rebuilt in onResume.
     */
    @Override protected void onPause() {
        super.onPause();
        mapView.onPause();
        if (drawTask != null && !drawTask.isCancelled()) {
            drawTask.cancel(true);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Releases the geocoder, the map and the shared marker icon; geoCoder is always set by this
     * point because initAll creates it.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        geoCoder.destroy();
        mapView.onDestroy();
        if (markerIcon != null) {
            markerIcon.recycle();
        }
    }
}
