/*
 * Loader for the same login endpoint as UserLogin, reading a BaseModel<User> reply, but its fields
 * are set through addParams rather than a constructor and it adds no caching or broadcast of its
 * own.
 */
package com.obdavel.xianyidian.data.network.loader;

import android.content.Context;

import cn.fraudmetrix.sdk.FMAgent;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.User;

public class UserLoginLoader extends HttpLoader<User> {

    @Override
    public String getApiUrl() {
        return "/user/login";
    }

    @Override
    public TypeReference<?> getTypeRef() {
        TypeReference<BaseModel<User>> type = new TypeReference<BaseModel<User>>() {
        };
        return type;
    }

    public void addParams(Context context, String phore, String code, int type) {
        // black_box comes from FMAgent.onEvent at the moment addParams is called.
        String black_box = FMAgent.onEvent(context);
        addRequestParams("phone", phore);
        addRequestParams("code", code);
        // openid is always sent, set to the empty string.
        addRequestParams("openid", "");
        addRequestParams("type", "" + type);
        addRequestParams("black_box", black_box);
        addRequestParams("system", "android");
    }
}
