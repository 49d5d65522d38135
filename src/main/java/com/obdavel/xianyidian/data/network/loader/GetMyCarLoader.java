/*
 * Fetches the user's list of cars from /user/mycar and parses it as BaseModel<MyCarListModel>.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.MyCarListModel;

/**
 * 我的车辆
 */
public class GetMyCarLoader extends HttpLoader<MyCarListModel> {
    
    public GetMyCarLoader() {

    }
    
    @Override
    public String getApiUrl() {
        return "/user/mycar";
    }

    /**
     * Sent as a POST even though the constructor adds no parameters, unlike the GET that
     * GetCarBrandLoader uses.
     */
    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<MyCarListModel>>() {
        };
    }
}
