/*
 * Wraps a Baidu MapView, inflated from a layout, in a frame that centers on one point and marks
 * it. A layout attribute decides whether touches reach the map or are swallowed. The constructor
 * reads that attribute, inflates the layout and prepares the map at zoom 18. showLocation then
 * recenters the map and drops a marker. The owner must call releaseMap once the view is finished
 * with, so the map gets destroyed.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.obdavel.xianyidian.R;

public class MapStyleView extends FrameLayout {
    private Context context;
    private MapView mapView;
    /**
     * Read from styleable index 0 with false as the default, so a view declared without the
     * attribute ignores every touch.
     */
    boolean touchEnabled;
    private BaiduMap baiduMap;
    private Marker marker;


    public MapStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MapStyle);
        boolean touchPress = typedArray.getBoolean(0, false);

        View view = LayoutInflater.from(context).inflate(R.layout.mapstyle_view, this);
        mapView = ButterKnife.findById(view, R.id.bmapview);
        touchEnabled = touchPress;

        initMap();
    }


    private void initMap() {
        // Removes the MapView's child at index 1 before the map is used, so the MapView must
        // already have at least two children at this point.
        mapView.removeViewAt(1);
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        // Sets the starting zoom level to 18 before any location is shown.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(18.0f);
        baiduMap.setMapStatus(msu);
    }

    private void moveToLatLng(LatLng latLng) {

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        MapStatus mapStatus = builder.build();
        MapStatusUpdate m = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(m);
        // Each call installs a new listener whose callbacks do nothing, replacing whatever
        // listener was set before.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });

    }


    public void showLocation(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        moveToLatLng(latLng);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.search_end_location);
        MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap).zIndex(5);
        // Every call adds another overlay to the map, and this field keeps only the most recently
        // added marker.
        marker = (Marker) baiduMap.addOverlay(option);
    }

    public void releaseMap() {
        mapView.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super keeps the event from the map and any other child,
        // and tells the parent that this view did not handle it.
        if (!touchEnabled) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
