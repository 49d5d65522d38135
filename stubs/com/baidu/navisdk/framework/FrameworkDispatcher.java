// Stand-in for the Baidu navigation SDK's FrameworkDispatcher (not served by any registry): hands requests to the Baidu Maps host app, which isn't here: nothing is
// dispatched, and the trajectory switch is off.
package com.baidu.navisdk.framework;

import android.os.Bundle;

public final class FrameworkDispatcher {
    private FrameworkDispatcher() {
    }

    public static void dispatch(int what, Bundle data) {
    }

    public static boolean isSwitchOn() {
        return false;
    }

    public static void onTrajectoryRecordEnd() {
    }
}
