// Stand-in for the Baidu navigation SDK's DrawableUtils (not served by any registry): a drawable of the SDK's resources (see JarUtils).
package com.baidu.navisdk.ui.util;

import android.graphics.drawable.Drawable;
import com.baidu.navisdk.util.jar.JarUtils;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable getDrawable(int id) {
        return JarUtils.getResources().getDrawable(id);
    }
}
