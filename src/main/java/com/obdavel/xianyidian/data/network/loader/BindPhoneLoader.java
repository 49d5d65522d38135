/*
 * Posts a phone number and its code to /user/bindphone, both given in the constructor, and reads a
 * BaseData reply.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

public class BindPhoneLoader extends HttpLoader<BaseData> {
    @Override
    public String getApiUrl() {
        return "/user/bindphone";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    public BindPhoneLoader(String phone, String code) {
        addRequestParams("phone", phone);
        addRequestParams("code", code);
    }
}
