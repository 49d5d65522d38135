/*
 * An immutable box whose centre is worked out once; the quad tree uses that centre to split cells
 * and to pick children.
 */
package com.obdavel.business.map.clusterutil.projection;

/**
 * An axis-aligned box of the projected plane, edges included.
 */
public class Bounds {
    public final double minX;
    public final double minY;
    public final double maxX;
    public final double maxY;
    public final double midX;
    public final double midY;

    /**
     * The arguments give the x range and then the y range, not the field order: new Bounds(0, 1,
     * 2, 3) spans x 0 to 1 and y 2 to 3.
     */
    public Bounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        midX = (minX + maxX) / 2;
        midY = (minY + maxY) / 2;
    }

    public boolean contains(double x, double y) {
        return minX <= x && x <= maxX && minY <= y && y <= maxY;
    }

    public boolean contains(Point point) {
        return contains(point.x, point.y);
    }

    public boolean contains(Bounds bounds) {
        return bounds.minX >= minX && bounds.maxX <= maxX && bounds.minY >= minY && bounds.maxY <= maxY;
    }

    /**
     * Touching edges count, so two boxes that share only a border intersect.
     */
    public boolean intersects(Bounds bounds) {
        return bounds.minX <= maxX && minX <= bounds.maxX && bounds.minY <= maxY && minY <= bounds.maxY;
    }
}
