/*
 * Requests banner info from /banner/getbannerinfo, with needCache returning false, and reads the
 * reply as BaseModel<BannerModel>.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.BannerModel;

public class ActivitiesLoader extends HttpLoader<BannerModel> {

    @Override
    public String getApiUrl() {
        return "/banner/getbannerinfo";
    }
    
    @Override
    protected boolean needCache() {
       return false;
    }

    public ActivitiesLoader(int type) {
        // system is always the fixed value 2. type is the caller's int sent as a decimal string,
        // so 1 becomes "1".
        addRequestParams("system",2+"");
        addRequestParams("type",type+"");
    }
    
    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<BannerModel>>(){};
    }
}
