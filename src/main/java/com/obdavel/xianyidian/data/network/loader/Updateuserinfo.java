/*
 * Posts user profile changes to the updateuserinfo path. The constructors set head and nickname,
 * and the two update methods add home or company address fields, all into this loader's one
 * parameter set.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.params.RoadPlanLocationEntity;

public class Updateuserinfo extends HttpLoader<BaseData> {

    /**
     * Adds nothing, for callers that only use the address methods.
     */
    public Updateuserinfo() {
    }

    public Updateuserinfo(String head, String nickname) {
        addRequestParams("head",head);
        addRequestParams("nickname",nickname);
    }

    public Updateuserinfo(String head) {
        addRequestParams("head",head);
    }

    /**
     * Sends the entity's address under the key address, and its longitude and latitude, turned
     * into text by concatenation, under home_lon and home_lat.
     */
    public void updateHomeAddress(RoadPlanLocationEntity planList){
        addRequestParams("address",planList.address);
        addRequestParams("home_lon",""+planList.longitude);
        addRequestParams("home_lat",""+planList.latitude);
    }

    /**
     * Sends the same fields as updateHomeAddress but under company, company_lon and company_lat.
     * Calling both methods on one loader sends both addresses.
     */
    public void updateCompanyAddress(RoadPlanLocationEntity planList){
        addRequestParams("company",planList.address);
        addRequestParams("company_lon",""+planList.longitude);
        addRequestParams("company_lat",""+planList.latitude);
    }



    @Override
    public String getApiUrl() {
        return "/user/updateuserinfo";
    }
    @Override
    public boolean isPost() {
        return true;
    }
}
