/*
 * Requests /carr/carrinfo with needCache returning false and reads the reply as
 * BaseModel<CarrinfoListModel>. No request parameters are added.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.CarrinfoListModel;

public class CarrinfoLoader extends HttpLoader<CarrinfoListModel> {

    @Override
    public String getApiUrl() {
        return "/carr/carrinfo";
    }
    
    @Override
    protected boolean needCache() {
       return false;
    }
    
    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<CarrinfoListModel>>(){};
    }
    
}
