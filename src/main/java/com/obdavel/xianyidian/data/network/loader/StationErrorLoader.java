/*
 * Posts a station report to the report path and builds a different parameter set from one
 * StationError depending on type, which runs from 1 to 7. Cases 1 to 5 each send site_id plus the
 * direct and interflow counts and mark the report type "1". Case 6 sends type "2" and case 7 sends
 * type "3". Cases 6 and 7 also read the static lists AssetPile.rtnPilesStr and ImageUrls.imgeUrls,
 * so those lists must be filled before construction. Any other type value adds no parameters at
 * all.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.entity.ImageUrls;
import com.obdavel.xianyidian.model.params.AssetPile;
import com.obdavel.xianyidian.model.params.StationError;

public class StationErrorLoader extends HttpLoader<StationError> {

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<StationError>>() {
        };
    }

    /**
     * stationError must not be null, because its toString is called first for the debug log.
     * Numeric getters are turned into text by appending an empty string, so a count of 4 goes out
     * as "4".
     */
    public StationErrorLoader(StationError stationError, int type) {
        Logger.debug("%s", stationError.toString());
        switch (type) {
            // Case 1 adds sitestate to the common fields.
            case 1:
                addRequestParams("site_id", stationError.getSite_id());
                addRequestParams("sitestate", stationError.getSitestate() + "");
                addRequestParams("direct_nums", stationError.getDirect_nums() + "");
                addRequestParams("interflow_nums", stationError.getInterflow_nums() + "");
                addRequestParams("type", "1");
                break;
            // Case 2 adds is_position and the coordinates.
            case 2:
                addRequestParams("site_id", stationError.getSite_id());
                addRequestParams("is_position", stationError.getIs_position() + "");
                addRequestParams("latitude", stationError.getLatitude() + "");
                addRequestParams("longitude", stationError.getLongitude() + "");
                addRequestParams("direct_nums", stationError.getDirect_nums() + "");
                addRequestParams("interflow_nums", stationError.getInterflow_nums() + "");
                addRequestParams("type", "1");
                break;
            // Case 3 adds faultid.
            case 3:
                addRequestParams("site_id", stationError.getSite_id());
                addRequestParams("faultid", stationError.getFaultid());
                addRequestParams("direct_nums", stationError.getDirect_nums() + "");
                addRequestParams("interflow_nums", stationError.getInterflow_nums() + "");
                addRequestParams("type", "1");
                break;
            // Case 4 sends a fuller site record: coordinates, is_ground, site_name, address,
            // open_time and park_expense, still marked type "1".
            case 4:
                addRequestParams("latitude", stationError.getLatitude() + "");
                addRequestParams("longitude", stationError.getLongitude() + "");
                addRequestParams("site_id", stationError.getSite_id());
                addRequestParams("is_ground", stationError.getIs_ground() + "");
                addRequestParams("site_name", stationError.getSite_name());
                addRequestParams("address", stationError.getAddress());
                addRequestParams("direct_nums", stationError.getDirect_nums() + "");
                addRequestParams("interflow_nums", stationError.getInterflow_nums() + "");
                addRequestParams("open_time", stationError.getOpen_time());
                addRequestParams("park_expense", stationError.getPark_expense());
                addRequestParams("type", "1");
                break;
            // Case 5 adds free text.
            case 5:
                addRequestParams("site_id", stationError.getSite_id());
                addRequestParams("text", stationError.getText());
                addRequestParams("direct_nums", stationError.getDirect_nums() + "");
                addRequestParams("interflow_nums", stationError.getInterflow_nums() + "");
                addRequestParams("type", "1");
                break;
            // Case 6 sends the full site record with sitestate and fault_nums, marked type "2",
            // plus the joined pile ids and image URLs.
            case 6:
                addRequestParams("site_id", stationError.getSite_id());
                addRequestParams("latitude", stationError.getLatitude() + "");
                addRequestParams("longitude", stationError.getLongitude() + "");
                addRequestParams("sitestate", stationError.getSitestate() + "");
                addRequestParams("site_name", stationError.getSite_name());
                addRequestParams("address", stationError.getAddress());
                addRequestParams("is_ground", stationError.getIs_ground()+"");
                addRequestParams("direct_nums", stationError.getDirect_nums() + "");
                addRequestParams("interflow_nums", stationError.getInterflow_nums() + "");
                addRequestParams("open_time", stationError.getOpen_time());
                addRequestParams("park_expense", stationError.getPark_expense());
                addRequestParams("fault_nums", stationError.getFault_nums());
                addRequestParams("type", "2");
                // The pile ids are joined with commas and the trailing comma is then cut off, so
                // ["p1","p2"] becomes "p1,p2," and then "p1,p2". The size check stops substring
                // from running on an empty buffer, where length - 1 would be -1. An empty list
                // sends repile_id as "".
                StringBuffer sBuffer = new StringBuffer();
                if (AssetPile.rtnPilesStr.size()>0){
                    for (String s : AssetPile.rtnPilesStr) {
                        sBuffer.append(s+",");
                    }
                    addRequestParams("repile_id", sBuffer.substring(0, sBuffer.length() - 1).toString());
                    Logger.debug((Object) ("repile_id-->:%s"+sBuffer.substring(0, sBuffer.length() - 1).toString()));
                }else{
                    addRequestParams("repile_id","");
                }

                // The image URLs are joined the same way. With no images an empty url is sent.
                StringBuffer imgeBuffer = new StringBuffer();
                for (String s : ImageUrls.imgeUrls) {
                    imgeBuffer.append(s+",");
                }
                // Cutting the last character removes the comma after the final URL, so "u1,u2,"
                // becomes "u1,u2".
                addRequestParams("url",imgeBuffer.length() > 0 ? imgeBuffer.substring(0,imgeBuffer.length()-1).toString() : "");
                break;
            // Case 7 sends the same site record as case 6 but without site_id, adds carr_name, and
            // is marked type "3".
            case 7:
                addRequestParams("latitude", stationError.getLatitude() + "");
                addRequestParams("longitude", stationError.getLongitude() + "");
                addRequestParams("sitestate", stationError.getSitestate() + "");
                addRequestParams("site_name", stationError.getSite_name());
                addRequestParams("address", stationError.getAddress());
                addRequestParams("is_ground", stationError.getIs_ground()+"");
                addRequestParams("direct_nums", stationError.getDirect_nums() + "");
                addRequestParams("interflow_nums", stationError.getInterflow_nums() + "");
                addRequestParams("open_time", stationError.getOpen_time());
                addRequestParams("park_expense", stationError.getPark_expense());
                addRequestParams("fault_nums", stationError.getFault_nums());
                addRequestParams("type", "3");
                addRequestParams("carr_name",stationError.getCarr_name());
                // Uses the same comma join and trailing-comma cut as case 6, without the debug
                // log.
                StringBuffer sBuffer1 = new StringBuffer();
                if (AssetPile.rtnPilesStr.size()>0){
                    for (String s : AssetPile.rtnPilesStr) {
                        sBuffer1.append(s+",");
                    }
                    addRequestParams("repile_id", sBuffer1.substring(0, sBuffer1.length() - 1).toString());
                }else{
                    addRequestParams("repile_id","");
                }

                // As in case 6, with no image URLs an empty url is sent.
                StringBuffer imgeBuffer1 = new StringBuffer();
                for (String s : ImageUrls.imgeUrls) {
                    imgeBuffer1.append(s+",");
                }
                addRequestParams("url",imgeBuffer1.length() > 0 ? imgeBuffer1.substring(0,imgeBuffer1.length()-1).toString() : "");
                break;
        }

    }

    @Override
    public String getApiUrl() {
        return "/report/report";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
