// Stand-in for the Umeng share SDK's UMShareAPI (not served by any registry). Signing in with QQ, Weibo or WeChat
// is a sign-in service that can't be had here: a platform counts as installed when its app is, and every sign-in
// answers cancelled, later on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.appPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel(platform, ACTION_AUTHORIZE);
                }
            });
        }
    }

    /** No platform's sign-in page was opened, so no result is for the SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
