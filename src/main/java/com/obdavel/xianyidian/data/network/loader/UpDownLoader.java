/*
 * Sends a type, an id and a state to the comment updown path as a non-post call and parses the
 * reply as a BaseModel of UpDownModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.UpDownModel;

public class UpDownLoader extends HttpLoader<UpDownModel> {

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<UpDownModel>>() {
        };
    }

    /**
     * com_id is sent under the key id. type and state go out as decimal strings, so type 1 and
     * state 0 become "1" and "0".
     */
    public UpDownLoader(int type, String com_id, int state) {
        super();
        addRequestParams("type", "" + type);
        addRequestParams("id", com_id);
        addRequestParams("state", "" + state);
    }

    @Override
    public String getApiUrl() {
        return "/comment/updown";
    }

    @Override
    protected boolean isPost() {
        return false;
    }
}
