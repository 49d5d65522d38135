/*
 * Pages through the user's own comments at /comment/mycomment and parses them as
 * BaseModel<MyCommentModel>. setRequestParams supplies page and pagesize, needPageTurn returns
 * true and needCache returns false, while isPost keeps the HttpLoader default.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.MyCommentModel;

/**
 * @ClassName: MyCommentLoader
 * @Description: 获取我的点评
 */
public class MyCommentLoader extends HttpLoader<MyCommentModel> {
    
    public void setRequestParams(int page, int pagesize) {
        // String.valueOf gives the same text as concatenation, so page 3 is sent as "3".
        addRequestParams("page", String.valueOf(page));
        addRequestParams("pagesize", String.valueOf(pagesize));
    }
    
    @Override
    public String getApiUrl() {
        return "/comment/mycomment";
    }
    
    @Override
    protected boolean needPageTurn() {
        return true;
    }
    
    @Override
    protected boolean needCache() {
        return false;
    }
    
    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<MyCommentModel>>() {
        };
    }
}
