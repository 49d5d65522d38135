/*
 * Pages through the user's messages at /user/message with a GET and parses them as
 * BaseModel<MessageModel>. setRequestParams supplies page and pagesize, needPageTurn returns true
 * and needCache returns false.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.MessageModel;

public class MessageListLoader extends HttpLoader<MessageModel> {

    public MessageListLoader() {
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<MessageModel>>() {
        };
    }

    public void setRequestParams(int pageIndex, int pageSize) {
        // Concatenation turns the ints into text, so a pageIndex of 1 and a pageSize of 10 send
        // "1" and "10".
        addRequestParams("page", pageIndex + "");
        addRequestParams("pagesize", pageSize + "");
    }

    @Override
    public String getApiUrl() {
        return "/user/message";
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
    protected boolean isPost() {
        return false;
    }
}
