/*
 * Adapts a StationDetailModel to the map cluster library's ClusterItem. Position, id and projected
 * point come straight from the station, and the marker icon is asked of the shared MarkerIconCache
 * on each call.
 */
package com.obdavel.xianyidian.presenter.data;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;
import com.obdavel.business.map.clusterutil.cluster.ClusterItem;
import com.obdavel.business.map.clusterutil.projection.Point;
import com.obdavel.xianyidian.common.util.MarkerIconCache;
import com.obdavel.xianyidian.model.params.StationDetailModel;

/**
 * A station on the map, with its carrier's marker icon.
 */
public class StationClusterItem implements ClusterItem {
    private final StationDetailModel station;

    public StationClusterItem(StationDetailModel station) {
        this.station = station;
    }

    public StationDetailModel getStation() {
        return station;
    }

    @Override
    public LatLng getPosition() {
        // Needs station.geo to be set; a new LatLng is built on every call from its latitude and
        // longitude.
        return new LatLng(station.geo.latitude, station.geo.longitude);
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        return MarkerIconCache.getInstance().getLargeMarkerIcon(station);
    }

    @Override
    public String getId() {
        return station.station_id;
    }

    @Override
    public Point getPoint() {
        return station.getPoint();
    }
}
