/*
 * Posts the user's feedback text to /app/feedback; the reply is read as BaseData.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

/**
 * 意见反馈
 */
public class FeedbackLoader extends HttpLoader<BaseData> {
    public FeedbackLoader(String content, int directceo) {
        addRequestParams("content", content);
        // directceo is an int that String.valueOf sends as text, so 1 becomes "1".
        addRequestParams("directceo", String.valueOf(directceo));
    }
    @Override
    public String getApiUrl() {
        return "/app/feedback";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
