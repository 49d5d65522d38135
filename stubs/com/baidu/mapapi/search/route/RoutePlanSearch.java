// Stand-in for the Baidu search SDK's RoutePlanSearch (not served by any registry). A driving route runs from the
// start through each stop to the end along great circles: each leg is cut into steps of at most STEP_LENGTH metres
// with a way point every WAY_POINT_SPACING metres, its length is the sum of the legs' great-circle distances and its
// time that length at AVERAGE_SPEED. The answer comes later on the main thread, as the SDK's does.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {
    private static final double STEP_LENGTH = 10000;
    private static final double WAY_POINT_SPACING = 1000;
    /** Metres per second (60 km/h). */
    private static final double AVERAGE_SPEED = 60000 / 3600.0;

    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * The option's policy is never read here, so every policy gives the same route. In the Baidu
     * SDK, the chosen policy decides which route is planned.
     */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null || listener == null) {
            return false;
        }
        final DrivingRouteResult result = new DrivingRouteResult();
        List<LatLng> nodes = new ArrayList<>();
        nodes.add(option.from == null ? null : option.from.location);
        for (PlanNode node : option.passBy) {
            nodes.add(node == null ? null : node.location);
        }
        nodes.add(option.to == null ? null : option.to.location);
        if (nodes.contains(null)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.routeLines.add(drive(nodes));
        }
        final OnGetRoutePlanResultListener l = listener;
        Places.post(new Runnable() {
            @Override
            public void run() {
                l.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    private static DrivingRouteLine drive(List<LatLng> nodes) {
        DrivingRouteLine line = new DrivingRouteLine();
        line.wayPoints.addAll(nodes.subList(1, nodes.size() - 1));
        double total = 0;
        for (int i = 0; i + 1 < nodes.size(); i++) {
            LatLng a = nodes.get(i), b = nodes.get(i + 1);
            double length = DistanceUtil.getDistance(a, b);
            total += length;
            int stepCount = Math.max(2, (int) Math.ceil(length / STEP_LENGTH));
            int pointsPerStep = Math.max(1, (int) Math.ceil(length / stepCount / WAY_POINT_SPACING));
            for (int s = 0; s < stepCount; s++) {
                DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep();
                for (int p = 0; p <= pointsPerStep; p++) {
                    step.wayPoints.add(between(a, b, (s + (double) p / pointsPerStep) / stepCount));
                }
                line.steps.add(step);
            }
        }
        line.distance = (int) Math.round(total);
        line.duration = (int) Math.round(total / AVERAGE_SPEED);
        return line;
    }

    /** The point at the given fraction of the great circle from a to b. */
    private static LatLng between(LatLng a, LatLng b, double f) {
        double lat1 = Math.toRadians(a.latitude), lng1 = Math.toRadians(a.longitude);
        double lat2 = Math.toRadians(b.latitude), lng2 = Math.toRadians(b.longitude);
        double d = DistanceUtil.getDistance(a, b) / 6378137.0;
        if (d < 1e-12) {
            return a;
        }
        double x1 = Math.sin((1 - f) * d) / Math.sin(d), x2 = Math.sin(f * d) / Math.sin(d);
        double x = x1 * Math.cos(lat1) * Math.cos(lng1) + x2 * Math.cos(lat2) * Math.cos(lng2);
        double y = x1 * Math.cos(lat1) * Math.sin(lng1) + x2 * Math.cos(lat2) * Math.sin(lng2);
        double z = x1 * Math.sin(lat1) + x2 * Math.sin(lat2);
        return new LatLng(Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y))), Math.toDegrees(Math.atan2(y, x)));
    }
}
