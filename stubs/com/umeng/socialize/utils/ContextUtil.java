// Stand-in for the Umeng share SDK's ContextUtil (not served by any registry): the application's context.
package com.umeng.socialize.utils;

import android.app.ActivityThread;
import android.content.Context;

public final class ContextUtil {
    private ContextUtil() {
    }

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
