/*
 * Helpers for driving the map tab under test. open waits until the presenter, read by reflection
 * from the fragment's mapPresenter field, has both station markers and an operator list. markers
 * reads the single-station markers from the presenter's cluster manager. tap turns a latitude and
 * longitude into view pixels with Mercator math, relative to the map's current centre and zoom,
 * and sends a down and an up touch there. card waits for the station card to show.
 */
package com.obdavel.xianyidian.module.pilemap;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.module.pilemap.map.StationMapPresenter;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

/**
 * Test helper for the map tab: opens it from the app's start, taps places of the map as a finger does, and reads
 * the station markers that it shows.
 */
public final class MapScreen {
    /** Where the seed's station 1001 (钟楼地下停车场充电站) stands. */
    public static final LatLng BELL_TOWER = new LatLng(34.2614, 108.947);

    private MapScreen() {
    }

    /**
     * The map tab of the main screen, once it shows the stations and knows their operators (both load at once;
     * the filter screen lists the operators known when it opens).
     */
    public static PileMapFragment open(MainActivity main) {
        PileMapFragment map = (PileMapFragment) AppStart.tab(main, AppStart.TAB_MAP);
        // Markers and operators arrive separately, so both waits are needed before a filter test
        // can rely on the operator list.
        AppStart.waitFor("the stations on the map", () -> markers(map).size() > 0);
        AppStart.waitFor("the stations' operators", () -> presenter(map).getCarrierList().size() > 0);
        return map;
    }

    /** The markers of single stations, by station id. */
    public static Map<String, Marker> markers(PileMapFragment map) {
        StationMapPresenter presenter = presenter(map);
        // Before the presenter or its cluster manager exists the result is an empty map, so waits
        // that poll markers see zero instead of failing.
        return presenter == null || presenter.clusterManager == null ? Collections.<String, Marker>emptyMap()
                : presenter.clusterManager.getMarkerCache().getMarkerMap();
    }

    private static StationMapPresenter presenter(PileMapFragment map) {
        try {
            // The field is read by reflection; if it can't be found or read, the test fails with
            // an AssertionError.
            Field field = PileMapFragment.class.getDeclaredField("mapPresenter");
            field.setAccessible(true);
            return (StationMapPresenter) field.get(map);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the map where the point shows (spherical Mercator, 256 << zoom pixels for the world). */
    public static void tap(PileMapFragment map, LatLng point) {
        MapView view = map.getView().findViewById(AppStart.id("bmapView"));
        MapStatus status = view.getMap().getMapStatus();
        // World size in pixels at this zoom: at zoom 15, 256 × 2^15 = 8,388,608 pixels around the
        // globe.
        double size = 256 * Math.pow(2, status.zoom);
        // The point is placed relative to the map's centre, which sits at the middle of the view.
        // At zoom 15 one degree of longitude is about 8,388,608 / 360 ≈ 23,302 pixels, so a point
        // 0.001° east of the centre lands about 23 pixels right of the middle.
        float x = (float) (view.getWidth() / 2.0 + (worldX(point) - worldX(status.target)) * size);
        // Screen y grows downward, matching worldY, which is smaller for points further north.
        float y = (float) (view.getHeight() / 2.0 + (worldY(point) - worldY(status.target)) * size);
        // The events go to the map view's first child rather than to the MapView itself.
        View surface = view.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 80 ms after the down, which keeps the gesture a short tap.
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        // Running the app clock 50 ms lets the map handle the tap before the caller looks for the
        // card.
        AppStart.run(Duration.ofMillis(50));
    }

    private static double worldX(LatLng p) {
        // Maps longitude from -180°..180° onto 0..1: 108.947° gives 288.947 / 360 ≈ 0.8026.
        return (p.longitude + 180) / 360;
    }

    private static double worldY(LatLng p) {
        double lat = Math.toRadians(p.latitude);
        // Maps latitude onto 0..1 with 0 at the top: the equator gives ln(0 + 1) = 0, so y = 0.5,
        // and northern latitudes give less.
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    /** The station card over the map, once it shows. */
    public static View card(PileMapFragment map) {
        View card = map.getView().findViewById(AppStart.id("pile_info_layout"));
        AppStart.waitFor("the station's card", () -> card.getVisibility() == View.VISIBLE);
        return card;
    }
}
