// Stand-in for the Baidu navigation SDK's NaviLocationManager (not served by any registry): the navigation engine's location source, which has no
// fixes here: it only keeps its listeners.
package com.baidu.navisdk.util.logic;

import com.baidu.navisdk.comapi.geolocate.GeoLocationListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NaviLocationManager {
    private static final NaviLocationManager INSTANCE = new NaviLocationManager();
    private final List<GeoLocationListener> listeners = new CopyOnWriteArrayList<>();

    public static NaviLocationManager getInstance() {
        return INSTANCE;
    }

    public void addLocationListener(GeoLocationListener listener) {
        listeners.add(listener);
    }

    public void removeLocationListener(GeoLocationListener listener) {
        listeners.remove(listener);
    }
}
