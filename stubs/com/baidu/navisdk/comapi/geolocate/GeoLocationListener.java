// Stand-in for the Baidu navigation SDK's GeoLocationListener (not served by any registry): told of location fixes.
package com.baidu.navisdk.comapi.geolocate;

import com.baidu.navisdk.model.datastruct.LocData;

public interface GeoLocationListener {
    void onLocationChange(LocData locData);

    void onWGS84LocationChange(LocData rawLocation, LocData gcLocation);
}
