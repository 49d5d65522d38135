/*
 * Posts to /user/applymessage with a phone number added through addParams after construction, and
 * reads a BaseData reply.
 */
package com.obdavel.xianyidian.data.network.loader;

import android.content.Context;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

public class ApplyMessageLoader extends HttpLoader<BaseData> {
    @Override
    public String getApiUrl() {
        return "/user/applymessage";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    /**
     * Adds phone as a request parameter. Call it before the request is sent.
     */
    public void addParams(Context context, String phone) {
        addRequestParams("phone", phone);
    }
}
