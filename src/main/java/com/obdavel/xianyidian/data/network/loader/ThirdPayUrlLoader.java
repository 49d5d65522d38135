/*
 * Fetches bill information for one bill id from the h5pay billinfo path as a non-post call and
 * parses the reply as a BaseModel of ThirdPayUrlModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.ThirdPayUrlModel;

public class ThirdPayUrlLoader extends HttpLoader<ThirdPayUrlModel> {

    /**
     * bill_id is the only parameter this loader adds.
     */
    public ThirdPayUrlLoader(String bill_id) {
        super();
        addRequestParams("bill_id", bill_id);
    }

    @Override
    public String getApiUrl() {
        return "/h5pay/billinfo";
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<ThirdPayUrlModel>>() {
        };
    }
}
