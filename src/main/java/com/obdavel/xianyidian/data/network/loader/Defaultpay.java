/*
 * Posts the user's default payment choice to /user/defaultpay; the reply is read back as BaseData.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

/**
 * 默认支付方式
 */
public class Defaultpay extends HttpLoader<BaseData> {
    /**
     * The no-argument form sends no type parameter at all.
     */
    public Defaultpay(){
        
    }
    /**
     * type is converted to text, so 1 is sent as "1".
     */
    public Defaultpay(int type){
        addRequestParams("type", type + "");
    }
    @Override
    public String getApiUrl() {
        return "/user/defaultpay";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
