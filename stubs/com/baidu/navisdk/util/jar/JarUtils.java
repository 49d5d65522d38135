// Stand-in for the Baidu navigation SDK's JarUtils (not served by any registry): the SDK's resources, which here are the system's.
package com.baidu.navisdk.util.jar;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class JarUtils {
    private JarUtils() {
    }

    public static Resources getResources() {
        return Resources.getSystem();
    }

    public static View inflate(Context context, int layoutId, ViewGroup root) {
        return LayoutInflater.from(context).inflate(layoutId, root);
    }
}
