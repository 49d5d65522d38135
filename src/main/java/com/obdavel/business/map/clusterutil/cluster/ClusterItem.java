package com.obdavel.business.map.clusterutil.cluster;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;
import com.obdavel.business.map.clusterutil.quadtree.PointQuadTree;

/**
 * Something that MarkerClusterManager shows on the map: its point (getPoint) is on a plane one unit wide, as
 * SphericalMercatorProjection(1) gives it.
 */
public interface ClusterItem extends PointQuadTree.Item {
    /** Where its marker stands. */
    LatLng getPosition();

    /** Its marker's icon when it stands alone. */
    BitmapDescriptor getBitmapDescriptor();

    /** The key of its marker in the marker cache. */
    String getId();
}
