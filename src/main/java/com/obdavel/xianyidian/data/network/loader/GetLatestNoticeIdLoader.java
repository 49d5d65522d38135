/*
 * Gets the id of the latest notice with a parameterless GET to /user/getnoticeid. getTypeRef tells
 * the parser to build a BaseModel<LatestNoticeModel>, and the anonymous subclass keeps that
 * generic type at runtime.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.LatestNoticeModel;

/**
 * 用户获取最新消息Loader
 */
public class GetLatestNoticeIdLoader extends HttpLoader<LatestNoticeModel> {
    @Override
    public String getApiUrl() {
        return "/user/getnoticeid";
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<LatestNoticeModel>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return false;
    }
}
