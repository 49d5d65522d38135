/*
 * Shows one address on a Baidu map. The address text and coordinates come from the starting
 * intent, and the user's last known position comes from MemoryDataStore. If the intent carries
 * nonzero coordinates, the map zooms there and drops a marker; otherwise it zooms to the user's
 * position. A location button moves the view toward the user. The MapView follows the activity's
 * pause, resume and destroy callbacks.
 */
package com.obdavel.xianyidian.module.pilemap.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.GeoUtils;
import com.obdavel.xianyidian.common.util.ImageUtils;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.module.base.YdBaseActivity;

public class ApplyAddressActivity extends YdBaseActivity implements View.OnClickListener {
    private MapView mapView = null;
    private Button locationBtn;
    private BaiduMap baiduMap;
    private TextView addressText;
    /**
     * Stay 0 when MemoryDataStore has no location yet. initHelpers and recenterMap then use (0, 0)
     * as the user's position.
     */
    private double userLatitude,userLongitude;
    /**
     * Created only when a marker is shown. Recycled in onDestroy.
     */
    BitmapDescriptor markerIcon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_address);
        setTopTitle("申请地址");
        // Must run before initHelpers, which falls back to these coordinates when the intent has
        // none.
        loadDbLocation();
        initViews();
        bindListeners();
        initHelpers();
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    private void loadDbLocation() {
        BDLocation location = MemoryDataStore.getInstance().getDbLocation();
        if(location != null) {
            this.userLatitude = location.getLatitude();
            this.userLongitude = location.getLongitude();
        }
    }

    private void initViews() {
        mapView = (MapView) findViewById(R.id.map_view);
        locationBtn = (Button) findViewById(R.id.btn_loction);
        addressText= (TextView) findViewById(R.id.tv_detail_address);
        // Removes the map view's child at index 1 before the map is read. This depends on that
        // child order.
        mapView.removeViewAt(1);
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);

    }

    private void bindListeners() {
        locationBtn.setOnClickListener(this);
    }


    public void initHelpers(){
        String address = getIntent().getStringExtra("address");
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        // Missing extras default to 0, which the check below treats as having no coordinates.
        double longitude = getIntent().getDoubleExtra("longitude", 0);

        if(!TextUtils.isEmpty(address)) {
            addressText.setText(address);
        }

        // Both values must be nonzero. A real coordinate that is exactly 0 on either axis falls
        // into the user-location branch.
        if(latitude != 0 && longitude != 0) {
            Bitmap matchBitmap = ImageUtils.loadScaledResource(getResources(), R.drawable.poi_desire, 16.0F);
            markerIcon = BitmapDescriptorFactory.fromBitmap(matchBitmap);
            LatLng latLng = new LatLng(latitude,longitude);
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(latLng,18f);
            baiduMap.animateMapStatus(msu);
            OverlayOptions options = new MarkerOptions()
                    .position(latLng)
                    .icon(markerIcon)
                    .zIndex(5)
                    .animateType(MarkerOptions.MarkerAnimateType.grow);
            Marker marker = (Marker) baiduMap.addOverlay(options);
        }else {
            LatLng latLng = new LatLng(userLatitude, userLongitude);
            MapStatusUpdate msu = MapStatusUpdateFactory
                    .newLatLngZoom(latLng, 18f);
            baiduMap.animateMapStatus(msu);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_loction:
                recenterMap();
                break;
        }
    }

    /**
     * 回到用户自己的位置
     */
    private void recenterMap() {
        // Works in three steps. If the map centre is more than 100 m from the user, it moves back
        // to the user. Near the user but zoomed out below 14, it zooms to 14. Otherwise it shifts
        // the centre by 0.002 degrees in both latitude and longitude (about 220 m north in
        // latitude), so the next tap is over 100 m away and moves back again.
        float zoom = baiduMap.getMapStatus().zoom;
        LatLng target = baiduMap.getMapStatus().target;

        double nowLatitude = target.latitude;
        double nowLongitude = target.longitude;

        // GeoUtils takes longitude before latitude for each point.
        double distance = GeoUtils.getDistanceMeters(userLongitude, userLatitude, nowLongitude, nowLatitude);
        if (distance > 100) {
            moveToUserLocation();
        } else {
            if (zoom < 14) {
                // 到14级后，再次点击，移相位到100m以外
                MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
                baiduMap.animateMapStatus(msu);
            } else {
                LatLng latLng = new LatLng(userLatitude + 0.002, userLongitude + 0.002);
                MapStatusUpdate msu = MapStatusUpdateFactory
                        .newLatLng(latLng);
                baiduMap.animateMapStatus(msu);
            }

        }
    }


    /**
     * 把位置回移到用户定位地点
     */
    private void moveToUserLocation() {
        LatLng latLng = new LatLng(this.userLatitude, this.userLongitude);
        MapStatusUpdate msu = MapStatusUpdateFactory
                .newLatLng(latLng);
        baiduMap.animateMapStatus(msu);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView has its own lifecycle and must be paused, resumed and destroyed along with
        // the activity.
        mapView.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();

        if(markerIcon != null) {
            // Frees the bitmap behind the marker icon. It is null when no marker was shown.
            markerIcon.recycle();
        }
    }
}
