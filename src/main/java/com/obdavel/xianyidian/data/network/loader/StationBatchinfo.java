/*
 * Looks up several stations in one call to the batch info path by sending an ids string, and
 * parses the reply as a BaseModel of StationBatchListModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.StationBatchListModel;
import com.obdavel.xianyidian.model.params.StationInfo;

/**
 * 站点批量信息查询loader
 */
public class StationBatchinfo extends HttpLoader<StationBatchListModel> {

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<StationBatchListModel>>() {
        };
    }


    /**
     * ids is passed through unchanged as the single ids parameter.
     */
    public StationBatchinfo(String ids) {
        super();
        addRequestParams("ids", ids);
    }

    @Override
    public String getApiUrl() {
        return "/station/batchinfo";
    }

    @Override
    protected boolean needPageTurn() {
        return true;
    }

    /**
     * Reports StationInfo as the model class, which is a different type from the BaseModel payload
     * named in the type reference above.
     */
    @Override
    public Class<?> getModelClass() {
        return StationInfo.class;
    }
}
