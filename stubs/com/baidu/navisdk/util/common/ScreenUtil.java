// Stand-in for the Baidu navigation SDK's ScreenUtil (not served by any registry): sizes of the device's screen.
package com.baidu.navisdk.util.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtil {
    private static final ScreenUtil INSTANCE = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    private DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public int dip2px(int dp) {
        return Math.round(dp * metrics().density);
    }

    /** The height that apps may use. */
    public int getHeightPixels() {
        return metrics().heightPixels;
    }

    /** The stand-in knows no navigation bar, so the whole height is the usable one. */
    public int getAbsoluteHeight() {
        return metrics().heightPixels;
    }

    public boolean isNavibarShown() {
        return false;
    }

    public int getStatusBarHeight(Context context) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
