/*
 * Requests /pile/carinfo with needCache returning false and reads the reply as
 * BaseModel<CarinfoModel>. No request parameters are added.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.CarinfoModel;

public class CarinfoLoader extends HttpLoader<CarinfoModel> {

    @Override
    public String getApiUrl() {
        return "/pile/carinfo";
    }
    
    @Override
    protected boolean needCache() {
       return false;
    }
    
    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<CarinfoModel>>(){};
    }
    
}
