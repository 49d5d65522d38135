/*
 * Requests /app/config with isPost returning false and reads the reply as BaseModel<AppConfig>.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.AppConfig;

public class AppConfigLoader extends HttpLoader<AppConfig> {

    @Override
    public String getApiUrl() {
        return "/app/config";
    }

    @Override
    protected boolean isPost() {
        return false;
    }
    
    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<AppConfig>>(){};
    }
}
