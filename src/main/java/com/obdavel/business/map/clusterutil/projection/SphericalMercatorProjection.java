/*
 * Converts between coordinates and plane points scaled by worldWidth, and toLatLng undoes toPoint.
 */
package com.obdavel.business.map.clusterutil.projection;

import com.baidu.mapapi.model.LatLng;

/**
 * Projects latitude/longitude onto a square plane worldWidth wide: x grows eastwards from -180°, y grows southwards
 * from the north edge (about 85° north).
 */
public class SphericalMercatorProjection {
    private final double worldWidth;

    public SphericalMercatorProjection(double worldWidth) {
        this.worldWidth = worldWidth;
    }

    public Point toPoint(LatLng latLng) {
        // Longitude 0 maps to x 0.5, and longitude 180 maps to 1.
        double x = latLng.longitude / 360 + .5;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        // Latitude 0 gives sin 0 and log 1 = 0, so y is 0.5. At ±90 the division gives an infinite
        // y.
        double y = .5 - 0.5 * Math.log((1 + sin) / (1 - sin)) / (2 * Math.PI);
        return new Point(x * worldWidth, y * worldWidth);
    }

    public LatLng toLatLng(Point point) {
        double x = point.x / worldWidth - 0.5;
        double y = 0.5 - point.y / worldWidth;
        // For y 0 the exp is 1 and atan gives 45°, so latitude comes out 0, matching toPoint.
        return new LatLng(90 - Math.toDegrees(Math.atan(Math.exp(-y * 2 * Math.PI)) * 2), x * 360);
    }
}
