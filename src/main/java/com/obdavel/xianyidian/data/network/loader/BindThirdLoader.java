/*
 * Posts openid and an int type, sent as a decimal string, to /user/bindthird and reads a BaseData
 * reply.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

public class BindThirdLoader extends HttpLoader<BaseData> {
	public BindThirdLoader(String openid,int type) {
        addRequestParams("openid", openid);
        addRequestParams("type", type+"");
    }
    @Override
    public String getApiUrl() {
        return "/user/bindthird";
    }

    @Override
    protected boolean isPost() {
        return true;
    }

}
