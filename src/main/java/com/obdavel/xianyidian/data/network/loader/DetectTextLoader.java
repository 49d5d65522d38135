/*
 * Fetches text for one type from "/gouche/getcartextbytype", not as POST, and decodes the reply
 * through BaseProtocol as BaseModel wrapping DetectTextModel. The type set in the constructor is
 * its only parameter.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.base.BaseProtocol;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.DetectTextModel;

/**
 * 描述：检测文字
 */
public class DetectTextLoader extends BaseProtocol<DetectTextModel> {

    public DetectTextLoader(int type) {
        super();
        // Concatenation turns the int into decimal text, e.g. 1 becomes "1".
        addRequestParams("type", type + "");
    }

    @Override
    public String getApiUrl() {
        return "/gouche/getcartextbytype";
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<DetectTextModel>>() {
        };
    }
}
