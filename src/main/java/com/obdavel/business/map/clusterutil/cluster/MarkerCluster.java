/*
 * A list of items that is never empty, because the constructor adds the first item; makeClusters
 * appends the rest.
 */
package com.obdavel.business.map.clusterutil.cluster;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Items that stand so close at the current zoom that one marker shows them all, at the first item's position.
 */
public class MarkerCluster<T extends ClusterItem> {
    private final List<T> items = new ArrayList<>();

    MarkerCluster(T first) {
        items.add(first);
    }

    public LatLng getPosition() {
        return items.get(0).getPosition();
    }

    /**
     * Returns the live list, not a copy, and makeClusters adds to it directly.
     */
    public List<T> getItems() {
        return items;
    }

    public int getSize() {
        return items.size();
    }
}
