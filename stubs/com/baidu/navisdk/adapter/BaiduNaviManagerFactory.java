// Stand-in for the Baidu navigation SDK's BaiduNaviManagerFactory (not served by any registry). Turn-by-turn
// navigation is an engine that can't run here and its key check is Baidu's server, so this is a plain stand-in:
// the engine never gets ready (its key check is refused and its start fails, later on the main thread), the voice
// engine does nothing, and a route plan answers "started", then "failed" (messages 1000 and 1003) to its handler.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class BaiduNaviManagerFactory {
    private static final int MSG_ROUTE_PLAN_START = 1000;
    private static final int MSG_ROUTE_PLAN_FAILED = 1003;
    /** What the stand-in's start and key check answer: no engine, no key server. */
    private static final int NO_ENGINE = -1;

    private static final IBaiduNaviManager NAVI_MANAGER = new IBaiduNaviManager() {
        @Override
        public boolean isInited() {
            return false;
        }

        @Override
        public void init(Activity activity, String sdkDirectory, String appFolderName, final INaviInitListener listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.initStart();
                    listener.onAuthResult(NO_ENGINE, "no key server here");
                    listener.initFailed(NO_ENGINE);
                }
            });
        }
    };

    private static final IBNTTSManager TTS_MANAGER = new IBNTTSManager() {
        @Override
        public void initTTS(Context context, String sdkDirectory, String appFolderName, String ttsAppId) {
        }
    };

    private static final IBNRoutePlanManager ROUTE_PLAN_MANAGER = new IBNRoutePlanManager() {
        @Override
        public void routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
            handler.sendEmptyMessage(MSG_ROUTE_PLAN_START);
            handler.sendEmptyMessage(MSG_ROUTE_PLAN_FAILED);
        }

        @Override
        public void removeRequestByHandler(Handler handler) {
            handler.removeCallbacksAndMessages(null);
        }
    };

    private BaiduNaviManagerFactory() {
    }

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI_MANAGER;
    }

    public static IBNTTSManager getTTSManager() {
        return TTS_MANAGER;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }
}
