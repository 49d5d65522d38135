// Stand-in for the Baidu navigation SDK's FastClickUtil (not served by any registry): tells a second tap within half a second.
package com.baidu.navisdk.ui.util;

import android.os.SystemClock;

public final class FastClickUtil {
    private static final long WINDOW = 500;
    private static long lastClick;

    private FastClickUtil() {
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClick < WINDOW;
        lastClick = now;
        return fast;
    }
}
