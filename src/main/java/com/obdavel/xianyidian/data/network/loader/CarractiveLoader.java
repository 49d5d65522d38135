/*
 * Requests /carr/carractive with needCache returning false and reads the reply as
 * BaseModel<CarrActiveModel>. No request parameters are added.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.CarrActiveModel;

public class CarractiveLoader extends HttpLoader<CarrActiveModel> {

    @Override
    public String getApiUrl() {
        return "/carr/carractive";
    }
    
    @Override
    protected boolean needCache() {
       return false;
    }
    
    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<CarrActiveModel>>(){};
    }
}
