/*
 * Converts dip and sp lengths to whole pixels using the system display metrics, which are read
 * once when the enum class loads.
 */
package com.obdavel.xianyidian.common.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public enum DensityUnit {

    dip {
        @Override
        public int toPixels(float value) {
            return Math.round(value * displayMetrics.density);
        }
    },

    sp {
        @Override
        public int toPixels(float value) {
            // Adding 0.5 and truncating rounds like Math.round for positive values, but -1.6 gives
            // -1 here, against -2 from dip's rounding.
            return (int) (value * displayMetrics.scaledDensity + 0.5f);
        }
    };

    public abstract int toPixels(float value);


    public static DisplayMetrics displayMetrics;

    static {
        displayMetrics = Resources.getSystem().getDisplayMetrics();
    }
}
