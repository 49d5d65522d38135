/*
 * Detects MIUI, EMUI and Flyme builds and derives their version values. MIUI and EMUI are found by
 * reading a system property through reflection on android.os.SystemProperties, Flyme by looking
 * for "flyme" in Build.DISPLAY.
 */
package com.obdavel.xianyidian.presenter.animation;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class RomUtils {
    private static final String MIUI_VERSION_PROP = "ro.miui.ui.version.name";
    private static final String EMUI_VERSION_PROP = "ro.build.version.emui";

    public static boolean isMiui() {
        String version = getSystemProperty(MIUI_VERSION_PROP, "");
        return !TextUtils.isEmpty(version);
    }

    public static String getMiuiVersion() {
        return (isMiui()) ? getSystemProperty(MIUI_VERSION_PROP, "") : "";
    }

    public static int getMiuiVersionCode() {
        int version = -1;
        try {
            String vStr = getMiuiVersion();
            // "V12" becomes "12" and parses to 12; on a non-MIUI build the empty string fails to
            // parse and -1 is returned.
            vStr = vStr.trim().toUpperCase().replace("V", "");
            version = Integer.parseInt(vStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static boolean isEmui() {
        String version = getSystemProperty(EMUI_VERSION_PROP, "");
        return !TextUtils.isEmpty(version);
    }

    public static String getEmuiVersion() {
        return (isEmui()) ? getSystemProperty(EMUI_VERSION_PROP, "") : "";
    }

    public static boolean isFlyme() {
        String str = Build.DISPLAY;
        return str.toLowerCase().contains("flyme");
    }

    public static String getFlymeVersion() {
        return isFlyme() ? Build.DISPLAY : "";
    }

    public static int getFlymeVersionCode() {
        int code = 0;
        String name = getFlymeVersion();
        if (!TextUtils.isEmpty(name)) {
            // Reads one character: "Flyme OS 8.0" yields index 9, '8', and "Flyme 6.1.0" yields
            // index 6, '6'. A non-digit or a shorter string throws, since nothing here catches it.
            name = name.toLowerCase().contains("os") ? name.substring(9, 10) : name.substring(6, 7);
            code = Integer.valueOf(name);
        }
        return code;
    }

    public static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            // The static get(key, default) is called through reflection; any failure on the way
            // leaves defaultValue as the result.
            value = (String) get.invoke(clz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
