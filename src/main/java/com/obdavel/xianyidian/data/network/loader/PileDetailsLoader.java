/*
 * Loads pile details for one station from "/station/piles", not as POST, and decodes them as
 * BaseModel wrapping PileDetailsBean.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.PileDetailsBean;

/**
 * 描述：充电桩详情
 */
public class PileDetailsLoader extends HttpLoader<PileDetailsBean> {

    @Override
    public String getApiUrl() {
        return "/station/piles";
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<PileDetailsBean>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    public PileDetailsLoader(String station_id) {
        super();
        // The station id is sent under the key "id", not "station_id", so the request key differs
        // from the argument name.
        addRequestParams("id", station_id);
    }
}
