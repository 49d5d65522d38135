/*
 * Fetches the selectable site tags from "/station/getselectsitetags" and decodes them as BaseModel
 * wrapping SitetagsModel. It adds no parameters, turns caching off through needCache and leaves
 * the request method to the HttpLoader default.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.SitetagsModel;

/**
 * Describe：标签集合
 */
public class SitetagsLoader extends HttpLoader<SitetagsModel> {

    @Override
    public String getApiUrl() {
        return "/station/getselectsitetags";
    }

    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<SitetagsModel>>() {
        };
    }
}
