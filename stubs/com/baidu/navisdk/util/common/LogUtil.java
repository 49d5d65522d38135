// Stand-in for the Baidu navigation SDK's LogUtil (not served by any registry): the SDK's debug log, switched off.
package com.baidu.navisdk.util.common;

import android.util.Log;

public final class LogUtil {
    public static final boolean LOGGABLE = false;

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
