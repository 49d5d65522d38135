/*
 * Shows one map point and offers navigation to it. initAll reads the latitude, longitude, address
 * text, station id, title and type from the launching intent, centres the map view on the
 * coordinates and turns off swipe-back. The navigation button hands those stored values to the
 * shared navigation chooser, and onDestroy releases the map.
 */
package com.obdavel.xianyidian.module.pilemap.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.NavigationManager;
import com.obdavel.xianyidian.common.widget.swipeback.SwipeBackHelper;
import com.obdavel.xianyidian.common.widget.swipeback.SwipeBackLayout;
import com.obdavel.xianyidian.module.view.MapStyleView;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

@ContentLayout(R.layout.activity_openmap)
public class OpenMapActivity extends BaseActivity {

    /**
     * Intent extra names for this screen. initListeners reads extras with the same string values,
     * so a caller's keys must match these.
     */
    public static final String KEY_LATITUDE = "latitude";

    public static final String KEY_LOCATION = "location";

    public static final String KEY_LONGITUDE = "longitude";

    public static final String KEY_STATION_ID = "station_id";

    public static final String KEY_TITLE = "title";

    public static final String KEY_TYPE = "type";

    private double latitude;

    private double longitude;
    @BindView(R.id.mapstyle_view) MapStyleView mapStyleView;

    private String location;

    private SwipeBackLayout swipeBackHelper;
    private String stationId;
    private String title;
    private int type;

    @OnClick({R.id.rl_navigation})
    void openNavigation() {
        NavigationManager.getInstance().showNavigationChooser(activity, latitude, longitude, location, stationId, title, type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the map held by the map view when the screen is destroyed.
        this.mapStyleView.releaseMap();
    }

    @Override
    protected void onTitleBarReady() {
        this.titleBar.setTitle("地图");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initListeners();
    }

    private void initListeners() {
        // Missing coordinates default to 0.0 and a missing type defaults to 1. Missing strings
        // stay null and are passed on as null to the navigation chooser.
        this.latitude = getIntent().getDoubleExtra("latitude", 0.0d);
        this.longitude = getIntent().getDoubleExtra("longitude", 0.0d);
        this.location = getIntent().getStringExtra("location");
        this.stationId = getIntent().getStringExtra("station_id");
        this.title = getIntent().getStringExtra("title");
        this.type = getIntent().getIntExtra("type", 1);
        this.mapStyleView.showLocation(this.latitude, this.longitude);
        this.swipeBackHelper = SwipeBackHelper.getPage(this);
        this.swipeBackHelper.setSwipeBackEnable(false);
    }
}
