// Stand-in for the Baidu navigation SDK's RouteResultCommonUtils (not served by any registry): the turn icons of route steps, by turn number; the SDK's
// icons are not here, so the one icon is the system's arrow.
package com.baidu.navisdk.module.routeresultbase.framework.utils;

public final class RouteResultCommonUtils {
    public static final int[] TURN_ICON_IDS = {android.R.drawable.arrow_up_float};

    private RouteResultCommonUtils() {
    }

    /** Routes here are in China. */
    public static boolean isInternational() {
        return false;
    }
}
