/*
 * Fetches station status from /station/sitestatus with a GET that sends no parameters, and parses
 * it as BaseModel<FreeStationsModel>. Like DesireLoader, it builds on BaseProtocol instead of
 * HttpLoader.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.base.BaseProtocol;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.FreeStationsModel;

public class FreeStationsLoader extends BaseProtocol<FreeStationsModel> {

    @Override
    public String getApiUrl() {
        return "/station/sitestatus";
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        // The anonymous TypeReference subclass keeps the nested generic type for Jackson at
        // runtime.
        return new TypeReference<BaseModel<FreeStationsModel>>() {
        };
    }
}
