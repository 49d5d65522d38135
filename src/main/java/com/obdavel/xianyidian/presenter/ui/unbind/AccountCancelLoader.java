/*
 * Describes a single POST request to the account-cancel endpoint whose only parameter, the
 * verification code, is set through setCode.
 */
package com.obdavel.xianyidian.presenter.ui.unbind;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

/**
 * Cancels the logged-in account, with the text-message code sent to its phone.
 */
public class AccountCancelLoader extends HttpLoader<BaseData> {

    public void setCode(String code) {
        addRequestParams("code", code);
    }

    @Override
    public String getApiUrl() {
        return "/user/cancel";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
