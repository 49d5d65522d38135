/*
 * Loads the styles for one model from "/gouche/getmodelstyle" and decodes them as BaseModel
 * wrapping GetPurchaseCarTypeModel. The model_id given to the constructor is the only request
 * parameter, and isPost returns false.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.GetPurchaseCarTypeModel;

/**
 * 描述：获取品牌型号
 */
public class GetPurchaseCarTypeLoader extends HttpLoader<GetPurchaseCarTypeModel> {

    @Override
    public String getApiUrl() {
        return "/gouche/getmodelstyle";
    }

    public GetPurchaseCarTypeLoader(String model_id) {
        super();
        // model_id is passed on unchanged, and nothing here checks it for null or empty text.
        addRequestParams("model_id", model_id);
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<GetPurchaseCarTypeModel>>() {
        };
    }
}
