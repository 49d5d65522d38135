/*
 * Loads material from "/discover/material" with the fixed parameter type "5", not as POST, and
 * decodes it as BaseModel wrapping ThirdTools. needCache returns true, so this loader asks its
 * HttpLoader base for caching.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.ThirdTools;

/**
 * Describe：服务资讯Loader
 */
public class ServicesInformationLoader extends HttpLoader<ThirdTools> {
    @Override
    public String getApiUrl() {
        return "/discover/material";
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    public ServicesInformationLoader() {
        super();
        // The value is a constant, so every instance sends the same request.
        addRequestParams("type", "5");
    }

    @Override
    protected boolean needCache() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<ThirdTools>>() {
        };
    }
}
