// Stand-in for the Baidu navigation SDK's CoordinateUtils (not served by any registry): turns points (degrees times 10^6) into spherical
// Mercator metres, under the keys "MCx" and "MCy".
package com.baidu.navisdk.util.common;

import android.os.Bundle;

public final class CoordinateUtils {
    private static final double EARTH_RADIUS = 6378137.0;

    private CoordinateUtils() {
    }

    public static Bundle toMercatorBundle(int longitudeE6, int latitudeE6) {
        double lng = Math.toRadians(longitudeE6 / 1e6);
        double lat = Math.toRadians(Math.max(-85, Math.min(85, latitudeE6 / 1e6)));
        Bundle b = new Bundle();
        b.putInt("MCx", (int) Math.round(EARTH_RADIUS * lng));
        b.putInt("MCy", (int) Math.round(EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + lat / 2))));
        return b;
    }
}
