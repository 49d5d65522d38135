/*
 * Holds one application-wide Context in a static field; get throws IllegalAccessError until
 * install has stored one.
 */
package com.obdavel.xianyidian.sdk;

import android.content.Context;

public class SdkContext {

    private static Context context;

    public static void install(Context context) {
        SdkContext.context = context;
    }

    public static Context get() {
        if (context == null) {
            throw new IllegalAccessError("You should install YdSdkManager first!");
        }
        return context;
    }
}
