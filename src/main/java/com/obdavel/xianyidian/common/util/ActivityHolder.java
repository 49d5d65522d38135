/*
 * Keeps a single Activity reference inside a shared instance that is created on first access.
 * Whatever code last called setCurrentActivity decides what getCurrentActivity returns.
 * PushHandler reads this value to choose between a dialog and a notification.
 */
package com.obdavel.xianyidian.common.util;

import android.app.Activity;

public class ActivityHolder {
    private static ActivityHolder instance;
    private Activity currentActivity;

    public static ActivityHolder getInstance() {
        if (instance==null){
            instance = new ActivityHolder();
        }
        return instance;
    }

    /**
     * Public, so other instances with their own reference can be created. Only the one returned by
     * getInstance is shared.
     */
    public ActivityHolder() {
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
