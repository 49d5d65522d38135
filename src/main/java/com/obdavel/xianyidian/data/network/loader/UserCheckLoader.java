/*
 * Loader for a POST phone check whose reply is read as BaseModel<UserCheckModel>; it has no
 * constructor parameters, so its request fields are added only through addParams.
 */
package com.obdavel.xianyidian.data.network.loader;

import android.content.Context;

import cn.fraudmetrix.sdk.FMAgent;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.UserCheckModel;

public class UserCheckLoader extends HttpLoader<UserCheckModel> {

    @Override
    public String getApiUrl() {
        return "/user/check";
    }

    @Override
    public TypeReference<?> getTypeRef() {
        TypeReference<BaseModel<UserCheckModel>> type = new TypeReference<BaseModel<UserCheckModel>>() {
        };
        return type;
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    public void addParams(Context context, String input) {
        // The string returned by FMAgent.onEvent for this context is sent as black_box, next to
        // the phone input and the fixed system value "android".
        String black_box = FMAgent.onEvent(context);
        addRequestParams("phone", input);
        addRequestParams("black_box", black_box);
        addRequestParams("system", "android");
    }

}
