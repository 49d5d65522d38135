/*
 * Builds a POST-flagged request to /user/addcarnew that reads its reply as BaseModel<BaseData>.
 * The constructor adds no parameters, so every field comes from the two add methods.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.data.network.model.BaseModel;

public class AddCarNewLoader extends HttpLoader<BaseData> {

    @Override
    public String getApiUrl() {
        return "/user/addcarnew";
    }

    /**
     * With no constructor arguments, this call is the only way carid and mid reach the request.
     */
    public void addCarModelParams(String carid, String mid) {
        addRequestParams("carid", carid);
        addRequestParams("mid", mid);
    }

    public void addCarNumberParams(String carnumber, String carno) {
        addRequestParams("carnumber", carnumber);
        addRequestParams("carno", carno);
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
