// Stand-in for the Baidu map SDK's MapStatus (not served by any registry): the point in the middle of the map and
// the zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private LatLng target;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        /** A status whose unset parts (the zoom) keep the map's current ones. */
        public MapStatus build() {
            return new MapStatus(target, Float.NaN);
        }
    }
}
