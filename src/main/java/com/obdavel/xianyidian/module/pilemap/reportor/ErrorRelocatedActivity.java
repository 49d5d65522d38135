/*
 * Screen where the user corrects a station's location by dragging a Baidu map until the desired
 * spot sits at the map centre. onCreate reads the stored location and station model, prepares the
 * map, registers the geocoder listener, and then centres the map and starts the first reverse
 * geocode; each step uses fields set by the one before, so this order is required. Each time the
 * map stops moving, its centre is reverse-geocoded, and the callback stores the result, address
 * and POI list in shared fields and shows the address. Confirming builds a relocation report from
 * the latest stored result and sends it through StationErrorLoader.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.StationErrorLoader;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.StationError;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import java.util.List;

/**
 * 错误上报—地点错误
 */

public class ErrorRelocatedActivity extends YdBaseActivity {
    @BindView(R.id.locate_to_myposition)
    ImageView locateToMyposition;
    @BindView(R.id.detail_address_textview)
    TextView detailAddressTextview;
    @BindView(R.id.confirm_button)
    Button confirmButton;
    @BindView(R.id.address_info_layout)
    RelativeLayout addressInfoLayout;
    @BindView(R.id.bmapView)
    MapView mMapView;

    /**
     * Read once in initHelpers and used both for the initial map centre and for the locate button,
     * so that button returns to this stored position rather than a fresh fix.
     */
    private BDLocation location;

    private BaiduMap baiduMap;
    /**
     * Map centre after the last finished move; it is only passed to the geocoder, while the report
     * takes its coordinates from the geocode result.
     */
    private LatLng selectedLatLng;
    private GeoCoder geoCoder;

    private StationDetailModel stationDetail;

    /**
     * Null until the first successful reverse geocode; submitRelocation refuses to send while it
     * is null. A failed lookup leaves the previous result in place.
     */
    private ReverseGeoCodeResult reverseGeoCodeResult;

    private String address;
    /**
     * Assigned in the same callback as reverseGeoCodeResult, so both always describe the same
     * lookup when submitRelocation reads them.
     */
    private List<PoiInfo> poiList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_relocated);
        ButterKnife.bind(this);

        setTopTitle("选择充电站地点");

        // Must run first, because setupMapStatusListener dereferences location, and the submit
        // step uses stationDetail.
        initHelpers();

        setupMap();
        setupGeoCoder();
        setupMapStatusListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the geocoder and the map view; both were created in onCreate, which must have
        // completed.
        geoCoder.destroy();
        mMapView.onDestroy();
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }


    private void initHelpers() {
        location = MemoryDataStore.getInstance().getDbLocation();
        // Precondition: the launching intent must carry a serializable StationDetailModel under
        // this key, because submitRelocation reads its fields unchecked.
        stationDetail = (StationDetailModel) getIntent().getExtras().getSerializable("StationDetailModel");
    }

    private void setupMap() {

        // Removes the map view's child at index 1 before the map is used; this throws if the view
        // has fewer than two children.
        mMapView.removeViewAt(1);
        //获取地图控制器
        baiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        // Sets zoom level 18 before setupMapStatusListener centres the map on the user's position.
        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(18);
        baiduMap.setMapStatus(u);

    }

    private void setupGeoCoder() {
        // 初始化geocode,注册事件监听
        geoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // Forward geocoding is never requested here, so this callback only filters out
                // failures and does nothing with a result.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(
                    final ReverseGeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                // Stores the whole result so submitRelocation can later read both its address and
                // its coordinates.
                reverseGeoCodeResult = result;
                address = result.getAddress();
                poiList = result.getPoiList();

                // The first POI name is appended with no separator; an address "A Road 5" with
                // first POI "B Plaza" shows as "A Road 5B Plaza".
                if (poiList != null && poiList.size() > 0) {
                    String name = poiList.get(0).name;
                    detailAddressTextview.setText(address + name);
                } else {
                    detailAddressTextview.setText(address);
                }
            }
        };
        geoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
    }

    // 设置地图状态监听器
    private void setupMapStatusListener() {

        MapStatus.Builder builder = new MapStatus.Builder();
        // Needs location to be non-null, so initHelpers must have read it from MemoryDataStore
        // first.
        final LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
        // The starting position is geocoded explicitly, since the change listener that geocodes
        // later moves is only registered below.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));

        builder.target(ll);
        MapStatus mapStatus = builder.build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        // Builds a status with only a target, so the map moves to the user's position at startup.
        baiduMap.setMapStatus(mapStatusUpdate);

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Blanks the address as soon as a move starts, so a stale address is not shown
                // while the map moves.
                detailAddressTextview.setText("");
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Each finished move starts a new lookup for the current map centre, and whichever
                // result arrives last overwrites the shared fields.
                selectedLatLng = baiduMap.getMapStatus().target;
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(selectedLatLng));
            }
        });
    }


    @OnClick({R.id.locate_to_myposition, R.id.confirm_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.locate_to_myposition:
                moveToMyPosition();
                break;
            case R.id.confirm_button:
                submitRelocation();
                break;
        }
    }

    private void moveToMyPosition(){

        // Uses the location cached at startup, not a new fix, and animates the map to it.
        LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatusUpdate latLngUpdate = MapStatusUpdateFactory.newLatLng(ll);
        baiduMap.animateMapStatus(latLngUpdate);
    }

    private void submitRelocation() {
        // Blocks submission until at least one reverse geocode has succeeded.
        if (reverseGeoCodeResult == null) {
            ToastUtil.showShort("请定位站点位置");
            return;
        }

        // Rebuilds the same address-plus-first-POI string that the callback displayed, from the
        // stored result and POI list.
        String address = reverseGeoCodeResult.getAddress();
        if (poiList != null && poiList.size() > 0) {
            String name = poiList.get(0).name;
            address = address + name;
        }

        // Coordinates come from the geocode result, not from selectedLatLng; the slow count is
        // derived, e.g. total_num 12 with fast_num 5 sends "5" and "7".
        StationError error = new StationError(stationDetail.station_id, 0, reverseGeoCodeResult.getLocation().latitude,
                reverseGeoCodeResult.getLocation().longitude, address, stationDetail.fast_num + "", (stationDetail.total_num - stationDetail.fast_num) + "");

        StationErrorLoader loader = new StationErrorLoader(error, 2);
        // The listener is set before reload starts the request, so a result cannot arrive before a
        // listener is in place.
        loader.setLoadListener(new LoaderListener<StationError>() {
            @Override
            public void onLoadEnd(int pageflag, StationError model) {
                ActionSheetDialog dialog = new ActionSheetDialog("提交成功", "感谢对" + getString(R.string.app_name) + "的支持", "确定", null, null, activity, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                    @Override
                    public void onIndexedResult(Object result, int menuIndex) {
                        finish();
                    }
                });
                dialog.show();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String message) {
                ToastUtil.showShort(TextUtils.isEmpty(message) ? "提交失败" : message);
            }
        });
        loader.reload();
    }
}
