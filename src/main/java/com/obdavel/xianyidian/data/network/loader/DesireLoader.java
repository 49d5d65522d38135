/*
 * Loads DesireModel data from /discover/desire with a GET that sends no parameters. Unlike most
 * loaders here it extends BaseProtocol rather than HttpLoader, but it overrides the same
 * getApiUrl, isPost and getTypeRef hooks.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.base.BaseProtocol;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.DesireModel;

public class DesireLoader extends BaseProtocol<DesireModel> {

    public DesireLoader() {
        
    }

    @Override
    public String getApiUrl() {
        return "/discover/desire";
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<DesireModel>>() {
        };
    }


}
