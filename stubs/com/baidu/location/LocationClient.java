// Stand-in for the Baidu location SDK's LocationClient (not served by any registry). A device can't be had here, so
// the fix is the point given by the system property "baidu.location" ("latitude,longitude", bd09ll), by default
// Tiananmen in Beijing. After start() it goes to every registered listener on the main thread, and again every
// scan span while started; its address, when asked for, is that of the nearest place of the Baidu search
// stand-in's place list (com.baidu.mapapi.search.core.Places) within 50 km.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static final String LOCATION_PROPERTY = "baidu.location";
    private static final String DEFAULT_LOCATION = "39.915119,116.403963";
    /** Accuracy of the fixes, in metres. */
    private static final float ACCURACY = 10f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate(option);
            for (BDLocationListener l : listeners) {
                l.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    private static BDLocation locate(LocationClientOption option) {
        String[] parts = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",");
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        location.radius = ACCURACY;
        location.locType = option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        if (option.needAddress) {
            List<Places.Place> near = Places.near(new LatLng(location.latitude, location.longitude), 50000);
            if (!near.isEmpty()) {
                location.addrStr = near.get(0).fullAddress();
                location.city = near.get(0).city;
            }
        }
        return location;
    }

    /**
     * The location in another coordinate type; "bd09ll2gcj" turns Baidu's bd09ll into GCJ-02 (the published
     * conversion). Other types come back unchanged.
     */
    public static BDLocation getBDLocationInCoorType(BDLocation from, String type) {
        BDLocation to = new BDLocation();
        to.latitude = from.latitude;
        to.longitude = from.longitude;
        to.radius = from.radius;
        to.locType = from.locType;
        to.addrStr = from.addrStr;
        to.city = from.city;
        if ("bd09ll2gcj".equals(type)) {
            double xPi = Math.PI * 3000.0 / 180.0;
            double x = from.longitude - 0.0065, y = from.latitude - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
            to.longitude = z * Math.cos(theta);
            to.latitude = z * Math.sin(theta);
        }
        return to;
    }
}
