// Stand-in for the Sobot chat SDK's SpUtils (not served by any registry): the chat's saved settings.
package com.sobot.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpUtils {
    private SpUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sobot_config", Context.MODE_PRIVATE);
    }

    public static String getStringData(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static int getIntData(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }
}
