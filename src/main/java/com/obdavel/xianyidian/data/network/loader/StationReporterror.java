/*
 * Posts an error report about a station, or about one pile at a station, to the reporterror path.
 * Optional location fields are taken from a Baidu BDLocation.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.baidu.location.BDLocation;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

public class StationReporterror extends HttpLoader<BaseData> {

    /**
     * Sends station_id, tags and text. The lat, lon and location fields are added only when
     * location is non-null, so a null location sends the report without them.
     */
    public StationReporterror(String station_id, String tags, String text, BDLocation location) {
        super();
        addRequestParams("station_id", station_id);
        addRequestParams("tags", tags);
        addRequestParams("text", text);
        if (null != location) {
            // Coordinates are turned into text by appending an empty string, so a latitude of 39.9
            // goes out as "39.9".
            addRequestParams("lat", "" + location.getLatitude());
            addRequestParams("lon", "" + location.getLongitude());
            addRequestParams("location", location.getAddrStr());
        }
    }

    /**
     * Works like the other constructor, with pile_id added after station_id.
     */
    public StationReporterror(String station_id,String pile_id, String tags, String text, BDLocation location) {
        super();
        addRequestParams("station_id", station_id);
        addRequestParams("pile_id", pile_id);
        addRequestParams("tags", tags);
        addRequestParams("text", text);
        if (null != location) {
            addRequestParams("lat", "" + location.getLatitude());
            addRequestParams("lon", "" + location.getLongitude());
            addRequestParams("location", location.getAddrStr());
        }
    }
    @Override
    public String getApiUrl() {
        return "/station/reporterror";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
