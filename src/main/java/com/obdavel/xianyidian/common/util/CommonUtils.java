/*
 * Holds a shared debounce timestamp for clicks and a string emptiness check.
 */
package com.obdavel.xianyidian.common.util;

public class CommonUtils {
    public static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFastClick = false;
        // The window is measured from the last accepted click only. Clicks at 0, 300 and 600 ms
        // return false, true, false.
        if (time - lastClickTime < 500) {
            isFastClick = true;
        } else {
            lastClickTime = time;
            isFastClick = false;
        }
        return isFastClick;
    }

    public static boolean isEmpty(String content) {
        // Also counts the literal text "null", in any letter case, as empty.
        if (content == null ||
                content.equals("") ||
                content.equalsIgnoreCase("null")) {
            return true;
        }else {
            return false;
        }
    }
}
