// Stand-in for the Sobot chat SDK's ViewStyleUtils (not served by any registry).
package com.sobot.chat.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewStyleUtils {
    private ViewStyleUtils() {
    }

    public static void setViewBackground(Drawable background, View view) {
        if (view != null) {
            view.setBackground(background);
        }
    }
}
