/*
 * An immutable x and y on the projected plane, as the projections and the quad tree use it.
 */
package com.obdavel.business.map.clusterutil.projection;

/**
 * A point of the projected plane.
 */
public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
