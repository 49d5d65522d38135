/*
 * Loads home banners from /banner/banner with a GET that takes no parameters. getTypeRef returns
 * an anonymous TypeReference, so the reply is read as BaseModel<HomeBannerModel>.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.HomeBannerModel;

public class HomeBannerLoader extends HttpLoader<HomeBannerModel> {

    @Override
    public String getApiUrl() {
        return "/banner/banner";
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<HomeBannerModel>>(){};
    }
}
