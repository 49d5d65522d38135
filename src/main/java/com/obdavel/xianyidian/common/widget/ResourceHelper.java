/*
 * Reads colours and drawables through the Context that SdkContext.get() returns.
 */
package com.obdavel.xianyidian.common.widget;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.obdavel.xianyidian.sdk.SdkContext;

/**
 * The app's resources without a Context at hand.
 */
public class ResourceHelper {

    /**
     * Static helpers only; instances cannot be created.
     */
    private ResourceHelper() {
    }

    public static int getColor(int colorId) {
        // ContextCompat chooses the resource call that suits the running API level.
        return ContextCompat.getColor(SdkContext.get(), colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(SdkContext.get(), drawableId);
    }
}
