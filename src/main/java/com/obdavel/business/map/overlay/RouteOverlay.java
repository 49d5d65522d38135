/*
 * Works in two steps: prepare turns the route line into a list of overlay options, and addToMap
 * adds them to the map and may fit the view. The selection, endurance and icon generator are read
 * only in prepare, so set them before it or call prepare again. Leg lengths are available from
 * getOverlayIds after prepare.
 */
package com.obdavel.business.map.overlay;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.utils.DistanceUtil;
import com.obdavel.business.map.clusterutil.projection.Point;
import com.obdavel.business.map.clusterutil.projection.SphericalMercatorProjection;
import com.obdavel.business.map.clusterutil.ui.ClusterIconGenerator;
import com.obdavel.xianyidian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on a BaiduMap as one line, cut into legs at the route's stops. With a distance icon
 * generator each leg gets a bubble with its length in km, in orange when the leg is longer than the maximum
 * endurance (km, 0 for none).
 */
public class RouteOverlay {
    private static final int SELECTED_COLOR = Color.rgb(0x1F, 0xB5, 0x8A);
    private static final int OTHER_COLOR = Color.rgb(0xB3, 0xB3, 0xB3);

    private final BaiduMap baiduMap;
    private DrivingRouteLine routeLine;
    private boolean selected = true;
    private boolean fitBounds;
    /**
     * In kilometres; 0 or less means no leg is marked as too long.
     */
    private int maxEndurance;
    private ClusterIconGenerator distanceIconGenerator;
    private final List<LatLng> points = new ArrayList<>();
    private final List<Long> legDistances = new ArrayList<>();
    private final List<OverlayOptions> options = new ArrayList<>();

    public RouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setMaxEndurance(int maxEndurance) {
        this.maxEndurance = maxEndurance;
    }

    public void setDistanceIconGenerator(ClusterIconGenerator generator) {
        distanceIconGenerator = generator;
    }

    public void setRouteLine(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /** Whether addToMap also moves the map onto the whole route. */
    public void setFitBounds(boolean fitBounds) {
        this.fitBounds = fitBounds;
    }

    public void setData(DrivingRouteLine routeLine) {
        setRouteLine(routeLine);
        prepare();
    }

    /** Works out the line, the legs and their bubbles from the route line. */
    public void prepare() {
        // All three lists are rebuilt from scratch, so a null route, or one with fewer than two
        // points, leaves nothing to add.
        points.clear();
        legDistances.clear();
        options.clear();
        if (routeLine == null) {
            return;
        }
        for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
            points.addAll(step.getWayPoints());
        }
        if (points.size() < 2) {
            return;
        }
        options.add(new PolylineOptions().points(points).width(selected ? 12 : 8)
                .color(selected ? SELECTED_COLOR : OTHER_COLOR).zIndex(selected ? 2 : 1));
        // Each stop ends a leg at the route point nearest to it, searching on from the last cut.
        List<Integer> cuts = new ArrayList<>();
        cuts.add(0);
        for (LatLng stop : routeLine.getWayPoints()) {
            // The search starts at the previous cut, so cuts never go backwards. A stop nearer to
            // an earlier point still ends its leg at or after the last cut.
            int from = cuts.get(cuts.size() - 1), nearest = from;
            for (int i = from; i < points.size(); i++) {
                // Strict less-than keeps the earliest of several equally near points.
                if (DistanceUtil.getDistance(points.get(i), stop) < DistanceUtil.getDistance(points.get(nearest), stop)) {
                    nearest = i;
                }
            }
            cuts.add(nearest);
        }
        // The last point closes the final leg, so n stops give n + 1 legs.
        cuts.add(points.size() - 1);
        for (int c = 0; c + 1 < cuts.size(); c++) {
            double length = 0;
            // Sums straight distances between neighbouring points; a leg whose two cuts coincide
            // has length 0.
            for (int i = cuts.get(c); i < cuts.get(c + 1); i++) {
                length += DistanceUtil.getDistance(points.get(i), points.get(i + 1));
            }
            // Rounded to whole metres.
            legDistances.add(Math.round(length));
            // A zero-length leg still gets a distance entry but no bubble.
            if (distanceIconGenerator != null && cuts.get(c + 1) > cuts.get(c)) {
                // maxEndurance is in kilometres and the length in metres, so 300 becomes 300000 m.
                // The long multiplication avoids int overflow.
                boolean tooLong = maxEndurance > 0 && length > maxEndurance * 1000L;
                // Keeps one decimal of km: 12345 m gives round(123.45) = 123, then 12.3km.
                String text = Math.round(length / 100) / 10.0 + "km";
                // The bubble sits on the middle point of the leg by index, not by distance.
                options.add(new MarkerOptions().position(points.get((cuts.get(c) + cuts.get(c + 1)) / 2)).zIndex(4)
                        .icon(BitmapDescriptorFactory.fromBitmap(distanceIconGenerator.makeIcon(text,
                                tooLong ? R.color.orange : R.color.colorPrimary))));
            }
        }
    }

    public void addToMap() {
        for (OverlayOptions option : options) {
            baiduMap.addOverlay(option);
        }
        if (fitBounds) {
            zoomToSpan();
        }
    }

    /** Moves the map onto the middle of the route, zoomed so that it fits a view about 512 pixels across. */
    public void zoomToSpan() {
        if (points.isEmpty()) {
            return;
        }
        SphericalMercatorProjection projection = new SphericalMercatorProjection(1);
        // Starting min at 1 and max at 0 lets the first point set both ends; every point within
        // about ±85° projects into 0 to 1.
        double minX = 1, maxX = 0, minY = 1, maxY = 0;
        for (LatLng p : points) {
            Point q = projection.toPoint(p);
            minX = Math.min(minX, q.x);
            maxX = Math.max(maxX, q.x);
            minY = Math.min(minY, q.y);
            maxY = Math.max(maxY, q.y);
        }
        // The larger side, in plane units, decides the zoom. The 1e-6 floor keeps a single point
        // from taking the log of infinity.
        double span = Math.max(Math.max(maxX - minX, maxY - minY), 1e-6);
        // Picks the largest whole zoom where span·256·2^zoom stays within 512 pixels. For example,
        // span 1/64 gives log2(128) = 7, and at zoom 7 the route spans 512 pixels.
        float zoom = (float) Math.floor(Math.log(2 / span) / Math.log(2));
        // The centre is taken on the plane and projected back, so it is the middle of the Mercator
        // box, not the mean latitude.
        LatLng middle = projection.toLatLng(new Point((minX + maxX) / 2, (minY + maxY) / 2));
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(middle, zoom));
    }

    /** The legs' lengths in metres, from the start through each stop to the end. */
    public List<Long> getOverlayIds() {
        return legDistances;
    }

    /** The same as getOverlayIds. */
    public List<Long> getMarkerIds() {
        return getOverlayIds();
    }
}
