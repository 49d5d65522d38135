/*
 * Each node is either a leaf holding a list of items or an inner node with four children and a
 * null list. An item travels down to the leaf whose cell holds its point. A leaf that grows past
 * MAX_ITEMS splits into quarters and hands its items down to them. Search visits only the cells
 * that meet the box and tests each item in them. There is no removal and no locking; the manager
 * guards the tree with its own lock.
 */
package com.obdavel.business.map.clusterutil.quadtree;

import com.obdavel.business.map.clusterutil.projection.Bounds;
import com.obdavel.business.map.clusterutil.projection.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A quad tree of items at points of the projected plane, for finding the items inside a box.
 */
public class PointQuadTree<T extends PointQuadTree.Item> {

    /**
     * Something with a place on the projected plane.
     */
    public interface Item {
        Point getPoint();
    }

    /**
     * A leaf splits when its 51st item arrives.
     */
    private static final int MAX_ITEMS = 50;
    /**
     * Past this depth a leaf keeps every item. Otherwise many items at one point would keep
     * splitting forever, since they all go to the same child.
     */
    private static final int MAX_DEPTH = 40;

    private final Bounds bounds;
    private final int depth;
    /**
     * Null once the node has split, because only leaves hold items.
     */
    private List<T> items = new ArrayList<>();
    private List<PointQuadTree<T>> children;

    public PointQuadTree(double minX, double maxX, double minY, double maxY) {
        this(new Bounds(minX, maxX, minY, maxY), 0);
    }

    private PointQuadTree(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    /** Adds the item if its point lies inside the tree's bounds. */
    public void add(T item) {
        Point point = item.getPoint();
        // Points outside the root box are dropped without notice.
        if (bounds.contains(point)) {
            insert(point, item);
        }
    }

    private void insert(Point point, T item) {
        if (children != null) {
            childFor(point).insert(point, item);
            return;
        }
        items.add(item);
        if (items.size() > MAX_ITEMS && depth < MAX_DEPTH) {
            split();
        }
    }

    private PointQuadTree<T> childFor(Point point) {
        // Index 0 is top-left, 1 top-right, 2 bottom-left and 3 bottom-right, in the order split
        // adds them. A point exactly on a midline goes to the right or lower child, whose box
        // includes that edge.
        int index = (point.y < bounds.midY ? 0 : 2) + (point.x < bounds.midX ? 0 : 1);
        return children.get(index);
    }

    private void split() {
        children = new ArrayList<>(4);
        children.add(new PointQuadTree<T>(new Bounds(bounds.minX, bounds.midX, bounds.minY, bounds.midY), depth + 1));
        children.add(new PointQuadTree<T>(new Bounds(bounds.midX, bounds.maxX, bounds.minY, bounds.midY), depth + 1));
        children.add(new PointQuadTree<T>(new Bounds(bounds.minX, bounds.midX, bounds.midY, bounds.maxY), depth + 1));
        children.add(new PointQuadTree<T>(new Bounds(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY), depth + 1));
        List<T> old = items;
        // Set to null before the loop so the node counts as inner; each item then lands in a
        // child, which may split in turn.
        items = null;
        for (T item : old) {
            Point point = item.getPoint();
            childFor(point).insert(point, item);
        }
    }

    public void clear() {
        // Drops the children and their items, leaving an empty leaf with the same bounds.
        children = null;
        items = new ArrayList<>();
    }

    /** The items whose points lie inside the given box. */
    public Collection<T> search(Bounds searchBounds) {
        List<T> results = new ArrayList<>();
        search(searchBounds, results);
        return results;
    }

    private void search(Bounds searchBounds, Collection<T> results) {
        // Skips whole subtrees whose cell misses the box.
        if (!bounds.intersects(searchBounds)) {
            return;
        }
        if (children != null) {
            for (PointQuadTree<T> child : children) {
                child.search(searchBounds, results);
            }
        } else {
            // Each item sits in only one leaf, so the results hold it once for each time it was
            // added.
            for (T item : items) {
                if (searchBounds.contains(item.getPoint())) {
                    results.add(item);
                }
            }
        }
    }
}
