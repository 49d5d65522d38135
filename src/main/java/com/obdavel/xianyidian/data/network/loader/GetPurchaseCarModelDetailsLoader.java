/*
 * Loads the details of one style from "/gouche/getmodeldetail" and decodes the reply as BaseModel
 * wrapping GetPurchaseCarDetailsModel. The style_id passed to the constructor is its only request
 * parameter, and isPost returns false, so the request is not sent as POST.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.GetPurchaseCarDetailsModel;

/**
 * 描述：获取车型详情
 */
public class GetPurchaseCarModelDetailsLoader extends HttpLoader<GetPurchaseCarDetailsModel> {

    @Override
    public String getApiUrl() {
        return "/gouche/getmodeldetail";
    }

    public GetPurchaseCarModelDetailsLoader(String style_id) {
        super();
        // The id is passed on unchanged, and nothing here checks it for null or empty text.
        addRequestParams("style_id", style_id);
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<GetPurchaseCarDetailsModel>>() {
        };
    }

}
