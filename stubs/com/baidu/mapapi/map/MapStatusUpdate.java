// Stand-in for the Baidu map SDK's MapStatusUpdate (not served by any registry): a change of the map's middle
// point and/or zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus status) {
        float z = Float.isNaN(zoom) ? status.zoom : Math.max(3f, Math.min(21f, zoom));
        return new MapStatus(target == null ? status.target : target, z);
    }
}
