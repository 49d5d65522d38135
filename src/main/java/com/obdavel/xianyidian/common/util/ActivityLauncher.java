/*
 * Central entry for starting screens and placing calls, so callers need not check what kind of
 * Context they hold.
 */
package com.obdavel.xianyidian.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts screens: from an activity with the app's slide-in animation, from any other context in
 * a new task.
 */
public class ActivityLauncher {

    public static void launch(Context context, Intent intent) {
        if (context instanceof Activity) {
            ActivityUtils.startActivityWithSlide((Activity) context, intent);
        } else {
            // A non-activity context has no task to add the screen to, so Android requires
            // FLAG_ACTIVITY_NEW_TASK here; addFlags also changes the caller's intent object.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Another name for launch, with identical behaviour.
     */
    public static void start(Context context, Intent intent) {
        launch(context, intent);
    }

    public static void callPhone(Context context, String phoneNumber) {
        ActivityUtils.callPhone(context, phoneNumber);
    }
}
