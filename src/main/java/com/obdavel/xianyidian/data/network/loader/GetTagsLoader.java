/*
 * Fetches comment tags from /comment/getleveltags with a GET and parses them as
 * BaseModel<TagsInfoModel>.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.TagsInfoModel;

/**
 * 充电点评论标签
 */
public class GetTagsLoader extends HttpLoader<TagsInfoModel> { // 获取标签

    /**
     * Without a type, no filter parameter is sent.
     */
    public GetTagsLoader() {
    }

    public GetTagsLoader(int type) {
        // type is converted to text, so 2 is sent as "2".
        addRequestParams("type", "" + type);
    }

    @Override
    public String getApiUrl() {
        return "/comment/getleveltags";
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<TagsInfoModel>>() {
        };
    }
}
