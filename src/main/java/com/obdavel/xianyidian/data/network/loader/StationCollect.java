/*
 * Posts a collect request for one station and reads the reply as a BaseModel of BaseData.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.data.network.model.BaseModel;

/**
 * 站点收藏loader
 */
public class StationCollect extends HttpLoader<BaseData> {

    private String url;

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<BaseData>>() {
        };
    }

    /**
     * sid is sent under the key id, the same key the cancel loader uses for the station.
     */
    public StationCollect(String sid) {
        addRequestParams("id",sid);
    }

    @Override
    public String getApiUrl() {
        return "/station/collect";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

}
