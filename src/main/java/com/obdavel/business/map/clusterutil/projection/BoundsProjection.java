/*
 * Turns two opposite corners, given as coordinates, into a box on the projected plane.
 */
package com.obdavel.business.map.clusterutil.projection;

import com.baidu.mapapi.model.LatLng;

/**
 * Projects a latitude/longitude box onto the same plane as {@link SphericalMercatorProjection}.
 */
public class BoundsProjection extends SphericalMercatorProjection {

    public BoundsProjection(double worldWidth) {
        super(worldWidth);
    }

    /**
     * The box between two longitudes (left, right) and two latitudes (top, bottom), in any order.
     */
    public Bounds toBounds(double left, double top, double right, double bottom) {
        // Because y grows southwards, top gives the smaller y; min and max then order the corners
        // whatever was passed.
        Point a = toPoint(new LatLng(top, left));
        Point b = toPoint(new LatLng(bottom, right));
        return new Bounds(Math.min(a.x, b.x), Math.max(a.x, b.x), Math.min(a.y, b.y), Math.max(a.y, b.y));
    }
}
