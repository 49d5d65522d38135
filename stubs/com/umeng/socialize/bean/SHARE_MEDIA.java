// Stand-in for the Umeng share SDK's SHARE_MEDIA (not served by any registry): the platforms the app signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"), SINA("com.sina.weibo"), WEIXIN("com.tencent.mm");

    /** The platform's own app, which signing in goes through. */
    public final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }
}
