/*
 * Posts to /card/unbind without adding any request parameters of its own.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

public class CardUnbind extends HttpLoader<BaseData> {

    @Override
    public String getApiUrl() {
        return "/card/unbind";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
