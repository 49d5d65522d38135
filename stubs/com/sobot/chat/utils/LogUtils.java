// Stand-in for the Sobot chat SDK's LogUtils (not served by any registry).
package com.sobot.chat.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void i(String msg) {
        Log.i("sobot", msg);
    }
}
