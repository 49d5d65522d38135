/*
 * Requests the tool list from the discover tools path with no parameters as a non-post call and
 * parses it as a BaseModel of ThirdTools.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.ThirdTools;

public class ThirdToolsLoader extends HttpLoader<ThirdTools> {

    @Override
    public String getApiUrl() {
        return "/discover/tools";
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    /**
     * Returns true, unlike the list loaders here that turn caching off.
     */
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
