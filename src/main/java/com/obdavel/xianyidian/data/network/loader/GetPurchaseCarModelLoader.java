/*
 * Loads the models for one brand from "/gouche/getmodel" and decodes them as BaseModel wrapping
 * GetPurchaseCarModelModel. The brand_id given to the constructor is the only request parameter,
 * and isPost returns false.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.GetPurchaseCarModelModel;

/**
 * 描述：获取品牌模型
 */
public class GetPurchaseCarModelLoader extends HttpLoader<GetPurchaseCarModelModel> {

    @Override
    public String getApiUrl() {
        return "/gouche/getmodel";
    }

    public GetPurchaseCarModelLoader(String brand_id) {
        super();
        // brand_id is passed on unchanged, and nothing here checks it for null or empty text.
        addRequestParams("brand_id", brand_id);
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<GetPurchaseCarModelModel>>() {
        };
    }

}
