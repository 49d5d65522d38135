/*
 * Builds a POST-flagged request to /user/addusercar that reads its reply as BaseModel<BaseData>.
 * The constructor always adds carid and mid, and the two public methods add further parameters on
 * top.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.data.network.model.BaseModel;

public class AddCarLoader extends HttpLoader<BaseData> {

    @Override
    public String getApiUrl() {
        return "/user/addusercar";
    }

    public AddCarLoader(String carid, String mid) {
        addRequestParams("carid", carid);
        addRequestParams("mid", mid);
    }

    /**
     * Adds both car-number fields together. Call it before the loader sends its request so they
     * are included.
     */
    public void addCarNumberParams(String carnumber, String carno) {
        addRequestParams("carnumber", carnumber);
        addRequestParams("carno", carno);
    }

    /**
     * The int is sent as its decimal string, so 3 becomes "3".
     */
    public void setModifyType(int type) {
        addRequestParams("type", type + "");
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<BaseData>>() {
        };
    }

}
