/*
 * Fetches the detail of one station by id from the detail path and parses it as a BaseModel of
 * StationDetailModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;

/**
 * 站点详情查询loader
 */
public class StationDetail extends HttpLoader<StationDetailModel> {

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<StationDetailModel>>() {
        };
    }


    /**
     * The station id is sent under the key id.
     */
    public StationDetail(String sid) {
        super();
        addRequestParams("id", sid);
    }

    @Override
    public String getApiUrl() {
        return "/station/detail";
    }

    /**
     * Returns false so the base loader does not treat this call as a paged list.
     */
    @Override
    protected boolean needPageTurn() {
        return false;
    }

    /**
     * Reports StationDetailModel, the same type as the payload in the type reference.
     */
    @Override
    public Class<?> getModelClass() {
        return StationDetailModel.class;
    }
}
