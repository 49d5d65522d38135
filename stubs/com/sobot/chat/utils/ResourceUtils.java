// Stand-in for the Sobot chat SDK's ResourceUtils (not served by any registry): finds a resource of the app by
// type and name (0 when the app has none).
package com.sobot.chat.utils;

import android.content.Context;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
