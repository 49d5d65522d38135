/*
 * Posts to /discover/applybuildpile and reads the reply as BaseModel<ApplyBuildPileModel>. Each of
 * the five constructors adds the numeric type first, then its own set of fields. Only the fields
 * named by the chosen constructor are sent, so different call sites produce different field
 * combinations.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.ApplyBuildPileModel;

public class ApplyBuildPileLoader extends HttpLoader<ApplyBuildPileModel> {


    /**
     * Full set: type plus nine Strings, covering enterprise type, province and detail address,
     * contact name and phone, sms_code, coordinates and apply_id. Most overloads take only Strings
     * after type and are told apart by how many they take (9, 3, 4 or 5), so a new overload with
     * the same count would clash.
     */
    public ApplyBuildPileLoader(int type, String enterprise_type, String community_province, String community_detail,
                                String user_name, String user_phone, String sms_code, String longitude, String latitude,String apply_id) {
        // "" + type turns the int into its decimal string, so 2 becomes "2".
        addRequestParams("type", "" + type);
        addRequestParams("enterprise_type", enterprise_type);
        addRequestParams("community_province", community_province);
        addRequestParams("community_detail", community_detail);
        addRequestParams("user_name", user_name);
        addRequestParams("user_phone", user_phone);
        addRequestParams("sms_code", sms_code);
        addRequestParams("longitude", longitude);
        addRequestParams("latitude", latitude);
        addRequestParams("apply_id", apply_id);
    }

    /**
     * Address detail and coordinates only, with no apply_id or contact fields.
     */
    public ApplyBuildPileLoader(int type, String community_detail,
                                String longitude, String latitude) {
        addRequestParams("type", "" + type);
        addRequestParams("community_detail", community_detail);
        addRequestParams("longitude", longitude);
        addRequestParams("latitude", latitude);
    }

    /**
     * Contact name, phone and sms_code with apply_id, but no address or coordinates.
     */
    public ApplyBuildPileLoader(int type, String user_name, String user_phone, String sms_code,
                                String apply_id) {
        addRequestParams("type", "" + type);
        addRequestParams("user_name", user_name);
        addRequestParams("user_phone", user_phone);
        addRequestParams("sms_code", sms_code);
        addRequestParams("apply_id", apply_id);
    }

    /**
     * Province, address detail, coordinates and apply_id, but no contact fields.
     */
    public ApplyBuildPileLoader(int type, String community_province, String community_detail,
                                String longitude, String latitude,String apply_id) {
        addRequestParams("type", "" + type);
        addRequestParams("community_province", community_province);
        addRequestParams("community_detail", community_detail);
        addRequestParams("longitude", longitude);
        addRequestParams("latitude", latitude);
        addRequestParams("apply_id", apply_id);
    }


    /**
     * Only this constructor sends parking_space, power_interface, property_phone and coupleback.
     * It has no sms_code or apply_id.
     */
    public ApplyBuildPileLoader(int type, String community_detail, String user_name,
                                String user_phone, String parking_space, int power_interface, String property_phone,
                                String coupleback, String longitude,
                                String latitude) {
        addRequestParams("type", "" + type);
        addRequestParams("community_detail", community_detail);
        addRequestParams("user_name", user_name);
        addRequestParams("user_phone", user_phone);
        addRequestParams("parking_space", parking_space);
        // The int power_interface is sent as a decimal string, so 1 becomes "1".
        addRequestParams("power_interface", "" + power_interface);
        addRequestParams("property_phone", property_phone);
        addRequestParams("coupleback", coupleback);
        addRequestParams("longitude", longitude);
        addRequestParams("latitude", latitude);
    }


    @Override
    public String getApiUrl() {
        return "/discover/applybuildpile";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<ApplyBuildPileModel>>() {
        };
    }
}
