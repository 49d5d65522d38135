// Stand-in for the Baidu search SDK's GeoCoder (not served by any registry): geocoding and reverse geocoding over
// the stand-in's own place list (com.baidu.mapapi.search.core.Places), answered later on the main thread.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;

public class GeoCoder {
    /** Points farther than this from every known place have no address. */
    private static final double ADDRESS_RANGE = 50000;
    /** Places this close to a point are listed around it. */
    private static final double POI_RANGE = 3000;

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(final GeoCodeOption option) {
        if (option == null || listener == null) {
            return false;
        }
        final GeoCodeResult result = new GeoCodeResult();
        result.location = Places.geocode(option.city, option.address);
        result.address = option.address;
        if (result.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        final OnGetGeoCoderResultListener l = listener;
        Places.post(new Runnable() {
            @Override
            public void run() {
                l.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null || listener == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        List<Places.Place> around = Places.near(option.location, ADDRESS_RANGE);
        if (around.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            // The address is only the city and district, with no street or number, unlike the
            // SDK's reverse geocoding answer.
            result.address = around.get(0).city + around.get(0).district;
            for (Places.Place p : around) {
                if (DistanceUtil.getDistance(option.location, p.location) <= POI_RANGE) {
                    result.poiList.add(p.toPoiInfo());
                }
            }
        }
        final OnGetGeoCoderResultListener l = listener;
        Places.post(new Runnable() {
            @Override
            public void run() {
                l.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    /**
     * Only drops the listener. An answer already posted still reaches the old listener, because
     * geocode and reverseGeoCode capture it before posting.
     */
    public void destroy() {
        listener = null;
    }
}
