/*
 * Gives static access to two SDK entry points built from SdkContext.get(): the Umeng share API,
 * fetched on every call, and one WeChat API, created and registered lazily.
 */
package com.obdavel.social.share;

import com.obdavel.xianyidian.constant.WeChatConfig;
import com.obdavel.xianyidian.sdk.SdkContext;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

/**
 * The third-party SDKs the app shares and signs in through: Umeng share (sign-in with QQ, Weibo
 * and WeChat) and the WeChat API (payment), the latter registered under the app's WeChat id.
 */
public class ShareManager {

    private static IWXAPI wxApi;

    public static UMShareAPI getShareApi() {
        return UMShareAPI.get(SdkContext.get());
    }

    /**
     * synchronized so that concurrent first calls create and register only one instance.
     */
    public static synchronized IWXAPI getWxApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(SdkContext.get(), WeChatConfig.WX_APP_ID);
            wxApi.registerApp(WeChatConfig.WX_APP_ID);
        }
        return wxApi;
    }
}
