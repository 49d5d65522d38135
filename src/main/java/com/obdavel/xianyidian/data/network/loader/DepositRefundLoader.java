/*
 * Asks for a deposit refund with a parameterless GET to /user/refund. getTypeRef is not overridden
 * here, and the reply type is BaseData.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

public class DepositRefundLoader extends HttpLoader<BaseData> {


    @Override
    public String getApiUrl() {
        return "/user/refund";
    }

    @Override
    protected boolean isPost() {
        return false;
    }
}
