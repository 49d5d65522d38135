/*
 * Loads brand data from "/gouche/getbrand" and decodes it as BaseModel wrapping
 * GetPurchaseCarModel. It sends no parameters of its own, since it keeps the default constructor
 * and adds none, and isPost returns false.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.GetPurchaseCarModel;

/**
 * 描述：获取品牌
 */
public class GetPurchaseCarLoader extends HttpLoader<GetPurchaseCarModel> {

    @Override
    public String getApiUrl() {
        return "/gouche/getbrand";
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<GetPurchaseCarModel>>() {
        };
    }
}
