/*
 * Fetches the site list from the addsitelists report path with no request parameters of its own
 * and parses the reply as a BaseModel of SiteList.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.SiteList;

/**
 * 站点列表loader
 */
public class SiteListLoader extends HttpLoader<SiteList> {

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<SiteList>>() {
        };
    }

    @Override
    public String getApiUrl() {
        return "/report/addsitelists";
    }

    /**
     * Returns false, so the request is not sent as a post.
     */
    @Override
    protected boolean isPost() {
        return false;
    }
}
