/*
 * Fetches data for one type of inspection station from "/gouche/getcartest". isPost returns false,
 * so the request is not sent as POST, and the reply is decoded through BaseProtocol as BaseModel
 * wrapping DetectModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.base.BaseProtocol;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.DetectModel;

/**
 * 描述：检测站
 */
public class DetectStationLoader extends BaseProtocol<DetectModel> {

    public DetectStationLoader(int type) {
        super();
        // Appending "" turns the int into text, so type 2 is sent as "2".
        addRequestParams("type", type + "");
    }

    @Override
    public String getApiUrl() {
        return "/gouche/getcartest";
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<DetectModel>>() {
        };
    }
}
