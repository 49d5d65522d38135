/*
 * Builds a post request to the delete-my-car path and reads the response through the TypeReference
 * as a BaseModel wrapping BaseData.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.data.network.model.BaseModel;

public class RemoveMyCarLoader extends HttpLoader<BaseData> {


    @Override
    public String getApiUrl() {
        return "/user/delmycar";
    }

    /**
     * Sends only the id parameter.
     */
    public RemoveMyCarLoader(String id) {
        super();
        addRequestParams("id", id);
    }

    /**
     * Sends id, carid and mid, in that order, for callers that know all three values.
     */
    public RemoveMyCarLoader(String id, String carid, String mid) {
        super();
        addRequestParams("id", id);
        addRequestParams("carid", carid);
        addRequestParams("mid", mid);
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<BaseData>>() {};
    }
}
