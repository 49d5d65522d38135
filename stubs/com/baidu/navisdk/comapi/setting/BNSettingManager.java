// Stand-in for the Baidu navigation SDK's BNSettingManager (not served by any registry): the SDK's settings; this is no monkey test run.
package com.baidu.navisdk.comapi.setting;

public final class BNSettingManager {
    private BNSettingManager() {
    }

    public static boolean isMonkey() {
        return false;
    }
}
