/*
 * Posts to /user/applymessage, the same path ApplyMessageLoader uses, but takes the phone in its
 * constructor.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

public class Applycode extends HttpLoader<BaseData> {

    public Applycode(String phoneNum) {
        addRequestParams("phone", phoneNum);
    }

    @Override
    public String getApiUrl() {
        return "/user/applymessage";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

}
