/*
 * Sends receipt_id and mail to the resend path. It overrides neither the request method nor the
 * type reference, so the base loader's defaults decide both.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

public class ResendEmailLoader extends HttpLoader<BaseData> {

    public ResendEmailLoader(String receipt_id, String mail) {
        addRequestParams("receipt_id", receipt_id);
        addRequestParams("mail", mail);
    }

    @Override
    public String getApiUrl() {
        return "/record/resend";
    }
}
