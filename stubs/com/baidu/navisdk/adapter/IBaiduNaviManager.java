// Stand-in for the Baidu navigation SDK's IBaiduNaviManager (not served by any registry).
package com.baidu.navisdk.adapter;

import android.app.Activity;

public interface IBaiduNaviManager {
    interface INaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed(int errCode);
    }

    boolean isInited();

    void init(Activity activity, String sdkDirectory, String appFolderName, INaviInitListener listener);
}
