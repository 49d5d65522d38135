// Stand-in for the Baidu navigation SDK's TruckHeightUtil (not served by any registry): truck heights in metres, to one decimal.
package com.baidu.navisdk.module.trucknavi;

public final class TruckHeightUtil {
    private TruckHeightUtil() {
    }

    public static float normalizeHeight(float height) {
        return Math.round(height * 10) / 10f;
    }

    public static float toDisplayHeight(float height) {
        return normalizeHeight(height);
    }
}
