/*
 * Login request that POSTs phone, code, openid, an integer type and a fixed system value, reading
 * the reply as BaseModel<User>. The static get helper builds it with an FMAgent black_box value;
 * on success it first stores the user in UserCache and sends a login broadcast, then passes the
 * result to the caller's listener, while errors are only forwarded.
 */
package com.obdavel.xianyidian.data.network.loader;

import android.content.Context;

import cn.fraudmetrix.sdk.FMAgent;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.sdk.braodcast.BroadcastHelper;

public class UserLogin extends HttpLoader<User> {

    /**
     * Variant without black_box; mIntent is sent as its decimal string under type, e.g. 2 becomes
     * "2".
     */
    public UserLogin(String inuptPhoneStr, String codeStr, String openid, int mIntent) {
        addRequestParams("phone", inuptPhoneStr);
        addRequestParams("code", codeStr);
        addRequestParams("openid", openid);
        addRequestParams("type", "" + mIntent);
        addRequestParams("system", "android");
    }

    /**
     * Same parameters plus black_box, which get fills from FMAgent.onEvent.
     */
    public UserLogin(String inuptPhoneStr, String codeStr, String openid, int mIntent, String blackBox) {
        addRequestParams("phone", inuptPhoneStr);
        addRequestParams("code", codeStr);
        addRequestParams("openid", openid);
        addRequestParams("type", "" + mIntent);
        addRequestParams("black_box", blackBox);
        addRequestParams("system", "android");
    }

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

    public static void get(final Context context, String inuptPhoneStr, String codeStr, String openid, int mIntent, final LoaderListener<User> listener) {
        // The black_box value is taken on the calling thread before the request is started.
        String blackBox = FMAgent.onEvent(context);
        UserLogin mUserLoader = new UserLogin(inuptPhoneStr, codeStr, openid, mIntent, blackBox);
        mUserLoader.load(new LoaderListener<User>() {
            @Override
            public void onLoadEnd(int pageflag, User obj) {
                // The user is cached before the broadcast is sent, so anything reacting to the
                // broadcast already finds it in UserCache.
                UserCache.getInstance().setUser(obj);
                BroadcastHelper.sendLoginBroadcast(context, true);
                // listener may be null; the cache update and broadcast still happen in that case.
                if (listener != null) {
                    listener.onLoadEnd(pageflag, obj);
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // On error nothing is cached or broadcast; the error is passed on only when a
                // listener was given.
                if (listener != null) {
                    listener.onLoadError(pageflag, errCode, errMsg);
                }
            }
        });
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
