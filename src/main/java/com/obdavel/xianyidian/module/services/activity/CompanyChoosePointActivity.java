/*
 * Lets the user pick a point on a Baidu map and returns its reverse-geocoded address to the
 * caller. On creation it centres on a location cached in MemoryDataStore, or, if none is cached,
 * starts periodic location fixes that fill that cache. Each time the map stops moving, the centre
 * is reverse-geocoded and the reply is stored in address and poiName and shown in the text view.
 * The locate button compares the map centre with the last known position to choose between
 * re-centring, zooming and shifting the view. Confirm hands address and poiName back with result
 * code 10 and closes the screen.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.GeoUtils;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.module.base.YdBaseActivity;

import java.util.List;

public class CompanyChoosePointActivity extends YdBaseActivity implements View.OnClickListener {
    private LocationClient locationClient;
    private MapView mapView = null;
    private BaiduMap baiduMap;
    private Button locateButton;
    private TextView addressView;
    private Button confirmButton;
    /**
     * Created in initGeoCoder, which onCreate runs before showCurrentLocation; its listener is the
     * only writer of address, poiList and poiName.
     */
    private GeoCoder geoCoder;//定位编码

    /**
     * Overwritten by every reverse-geocode reply and returned by confirm as it stands, so it can
     * be null.
     */
    private String address;//当前位置
    private List<PoiInfo> poiList;
    private String poiName;//当前位置的周边建筑
    /**
     * Stay 0 until the first live fix writes them, and while either is 0 the next fix counts as
     * the first; nothing else in this class reads them.
     */
    public double targetLatitude;
    public double targetLongitude;
    /**
     * Set from the cached location in showCurrentLocation or from each live location fix; until
     * one arrives they stay 0, and the locate button measures distance from (0, 0).
     */
    private double currentLatitude;
    private double currentLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_choose_point);
        setTopTitle("地图选点");
        // Order matters: initHelpers sets baiduMap and the views, and initGeoCoder creates
        // geoCoder, and showCurrentLocation uses both at once.
        initHelpers();
        initGeoCoder();
        showCurrentLocation();
    }


    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    private void initHelpers() {
        mapView = (MapView) findViewById(R.id.bmapView);
        locateButton = (Button) findViewById(R.id.btn_loction);
        addressView = (TextView) findViewById(R.id.detail_address_textview);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        locateButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        mapView.removeViewAt(1);
        baiduMap = mapView.getMap();
        // The map opens at zoom 18 with the built-in zoom controls hidden; handleLocateClick later
        // treats any zoom under 14 as too far out.
        mapView.showZoomControls(false);
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(18.f);
        baiduMap.setMapStatus(msu);
    }

    private void showCurrentLocation() {
        // When a location is cached, the map is set up from it and no LocationClient is started,
        // so currentLatitude and currentLongitude keep the cached values for the life of this
        // screen.
        BDLocation location = MemoryDataStore.getInstance().getDbLocation();
        if (location != null) {
            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();
            MapStatus.Builder builder = new MapStatus.Builder();
            LatLng latLngGoole = new LatLng(currentLatitude, currentLongitude);
            BitmapDescriptor marker04 = BitmapDescriptorFactory.fromResource(R.drawable.navi_map_gps_locked);
            OverlayOptions ooC = new MarkerOptions().position(latLngGoole).icon(marker04);
            // This path marks the cached point with a fixed marker overlay; the my-location layer
            // is only enabled on the live-fix path.
            baiduMap.addOverlay(ooC);

            //进行地址反向编码
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLngGoole));

            // Centres on the cached point; the reverse-geocode request sent just before fills in
            // the address text for it.
            builder.target(latLngGoole);
            MapStatus mapStatus = builder.build();
            MapStatusUpdate m = MapStatusUpdateFactory.newMapStatus(mapStatus);
            baiduMap.setMapStatus(m);
        } else {
            startLocation();
        }
        // Registered on both paths. Blanking the text when a move starts keeps an old address off
        // the screen while dragging, and each finished pan or zoom geocodes the new centre, so the
        // address follows where the map came to rest.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus arg0) {
                addressView.setText("");
            }

            @Override
            public void onMapStatusChangeStart(MapStatus arg0, int arg1) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus arg0) {
                // 地图操作的中心点
                LatLng cenpt = baiduMap.getMapStatus().target;
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));
            }

            @Override
            public void onMapStatusChange(MapStatus arg0) {

            }
        });
    }

    private void startLocation() {
        // Only reached when MemoryDataStore has no cached location.
        locationClient = new LocationClient(this);
        //设置定位条件
        LocationClientOption option = new LocationClientOption();
        // bd09ll asks for Baidu latitude/longitude, the coordinate system the map's LatLng values
        // use, so fixes can be plotted and compared without conversion.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // Asks for a fix every 10 s (10 * 1000 ms); only the first fix re-centres the map through
        // animateToLocation, so a point the user has panned to is kept.
        option.setScanSpan(10*1000); //10秒
        locationClient.setLocOption(option);
        //注册监听函数
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Each fix refreshes the shared cache first; animateToLocation reads the position
                // back from that cache, so this write must come before it.
                MemoryDataStore.getInstance().setDbLocation(bdLocation);
                currentLatitude = bdLocation.getLatitude();
                currentLongitude = bdLocation.getLongitude();
                // Uses the 0 defaults of the target fields to mean no fix yet; once the first fix
                // sets them, they are not changed again here.
                boolean firstFix = targetLatitude == 0 || targetLongitude == 0;
                if(firstFix){
                    targetLatitude = bdLocation.getLatitude();
                    targetLongitude = bdLocation.getLongitude();
                }
                // Gives the my-location layer the fix, with getRadius as its accuracy circle; the
                // layer is switched on right after this listener is registered.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                baiduMap.setMyLocationData(locData);

                // NORMAL mode leaves the map where it is, and the null icon keeps the SDK's
                // default marker; this configuration is rebuilt on every fix.
                MyLocationConfiguration config = new MyLocationConfiguration(
                        MyLocationConfiguration.LocationMode.NORMAL, true, null);
                baiduMap.setMyLocationConfigeration(config);
                if (firstFix) {
                    animateToLocation();
                }
            }
        });
        baiduMap.setMyLocationEnabled(true);
        // The check keeps an already running client from being started again.
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
    }

    private void animateToLocation() {
        // Reads the cache rather than the fields; it is only called right after onReceiveLocation
        // has stored a fix, so getDbLocation is not null here.
        LatLng latLng = new LatLng(MemoryDataStore.getInstance().getDbLocation().getLatitude(), MemoryDataStore.getInstance().getDbLocation().getLongitude());
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(msu);
    }


    private void initGeoCoder() {
        //定位编码
        geoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            // 地理编码查询结果回调函数
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {

                }
            }

            // 反地理编码查询结果回调函数
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // On failure the address is cleared, so confirm returns none for this centre.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    //地址转换失败
                    address = null;
                    poiName = null;
                    return;
                }
                address = result.getAddress();
                poiList = result.getPoiList();
                // The shown text joins the address and the first nearby POI name with no
                // separator, so address "A" with POI "B" shows as "AB"; poiName keeps only that
                // first POI.
                if(poiList!=null && poiList.size()>0){
                    //获取周边建筑物信息
                    poiName = poiList.get(0).name;
                    addressView.setText(address + poiName);

                }else {
                    // Resetting poiName keeps a name found for an earlier centre from being
                    // returned with the new address.
                    poiName = null;
                    addressView.setText(address);
                }

            }
        };
        geoCoder.setOnGetGeoCodeResultListener(listener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the activity's pause, resume and destroy on to the MapView, as the map SDK
        // requires.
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
        // The geocoder is destroyed before the map view. The LocationClient started by
        // startLocation is stopped here.
        if (locationClient != null) {
            locationClient.stop();
        }
        geoCoder.destroy();
        mapView.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_loction:
                handleLocateClick();
                break;
            case R.id.confirm_button:
                // Both extras may be null if no reverse geocode has succeeded or the last one
                // failed; the caller receives result code 10.
                Intent data = new Intent();
                data.putExtra("address",address);
                data.putExtra("poiName",poiName);
                setResult(10,data);
                finish();
                break;
        }
    }

    /**
     * Picks one of three moves from the distance between the map centre and the last known
     * position. Example with the position at (30.0, 120.0): a centre 500 m away re-centres on it;
     * a centre within 100 m at zoom 12 zooms to 14; a centre within 100 m at zoom 18 moves to
     * (30.002, 120.002).
     */
    private void handleLocateClick() {
        float zoom = baiduMap.getMapStatus().zoom;
        LatLng center = baiduMap.getMapStatus().target;
        double nowLatitude = center.latitude;
        double nowLongitude = center.longitude;

        // 如果和当前位置距离大于100米则定位到当前位置
        float distance = GeoUtils.getDistanceMeters(currentLongitude, currentLatitude, nowLongitude, nowLatitude);
        if (distance > 100) {
            moveToCurrentLocation();
        } else if (zoom < 14) {
            MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.f);
            baiduMap.animateMapStatus(msu);
        } else {
            // 0.002 degrees is about 222 m north and, at latitude 30, about 190 m east, roughly
            // 290 m in all, beyond the 100 m threshold, so the next press re-centres and repeated
            // presses alternate between the two points.
            LatLng latLng = new LatLng(currentLatitude + 0.002, currentLongitude + 0.002);
            MapStatusUpdate newLatLng = MapStatusUpdateFactory.newLatLng(latLng);
            baiduMap.animateMapStatus(newLatLng);
        }
    }

    private void moveToCurrentLocation() {
        LatLng latLng = new LatLng(currentLatitude, currentLongitude);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(msu);
    }
}
