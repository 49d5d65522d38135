/*
 * Reads the width and height in pixels from the system-wide Resources' display metrics, so no
 * Context or view is needed.
 */
package com.obdavel.common.lib.util;

import android.content.res.Resources;

/**
 * Size of the device's screen in pixels.
 */
public class ScreenUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
