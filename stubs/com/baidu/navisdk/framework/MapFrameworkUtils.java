// Stand-in for the Baidu navigation SDK's MapFrameworkUtils (not served by any registry): the Baidu Maps host app, which isn't here.
package com.baidu.navisdk.framework;

public final class MapFrameworkUtils {
    private MapFrameworkUtils() {
    }

    public static boolean isMapAvailable() {
        return false;
    }

    /** Without the host app there is nothing to open the url in. */
    public static void openUrl(String url) {
    }
}
