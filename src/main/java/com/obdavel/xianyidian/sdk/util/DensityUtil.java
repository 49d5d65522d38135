/*
 * Converts dp to pixels with the screen density, rounding to the nearest pixel: 5dp at density 1.5
 * gives 7.5 + 0.5, which becomes 8.
 */
package com.obdavel.xianyidian.sdk.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the context's screen.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dpToPx and dp2px are aliases of dip2px.
     */
    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }
}
