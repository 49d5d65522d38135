/*
 * Asks "/questionfeedback/getpilequestions" for the pile question list and decodes it as BaseModel
 * wrapping FeedBackMode. No request parameters are added here, and isPost returns true, so the
 * HttpLoader base is told to use POST.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.data.network.model.FeedBackMode;

/**
 * 描述：获取充电桩相关问题
 */
public class GetPileQuestionsLoader extends HttpLoader<FeedBackMode> {

    @Override
    public String getApiUrl() {
        return "/questionfeedback/getpilequestions";
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<FeedBackMode>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
