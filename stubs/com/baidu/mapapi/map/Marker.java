// Stand-in for the Baidu map SDK's Marker (not served by any registry): an icon at a point of the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Puts the marker above every other overlay of its map. */
    public void setToTop() {
        if (map != null) {
            for (Overlay o : map.overlays) {
                if (o != this && o.zIndex >= zIndex) {
                    zIndex = o.zIndex + 1;
                }
            }
        }
    }
}
