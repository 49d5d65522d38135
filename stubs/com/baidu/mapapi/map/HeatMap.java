// Stand-in for the Baidu map SDK's HeatMap (not served by any registry): a heat layer of points on a map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HeatMap {
    final List<LatLng> data;
    BaiduMap map;

    private HeatMap(List<LatLng> data) {
        this.data = data;
    }

    public void removeHeatMap() {
        if (map != null) {
            map.heatMaps.remove(this);
            map = null;
        }
    }

    public static final class Builder {
        private final List<LatLng> data = new ArrayList<>();

        public Builder data(Collection<LatLng> points) {
            data.addAll(points);
            return this;
        }

        public HeatMap build() {
            if (data.isEmpty()) {
                throw new IllegalArgumentException("data can not be empty");
            }
            return new HeatMap(data);
        }
    }
}
