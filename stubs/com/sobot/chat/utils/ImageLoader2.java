// Stand-in for the Sobot chat SDK's ImageLoader2 (not served by any registry): loads chat pictures with Glide.
package com.sobot.chat.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageLoader2 {
    private ImageLoader2() {
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /** The placeholder shows while loading, and in place of an empty or failing url. */
    public static void displayImage(Context context, String url, ImageView view, int placeholderRes) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholderRes);
        } else {
            Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
        }
    }

    public static void displayImageWithDrawables(Context context, String url, ImageView view, Drawable placeholder, Drawable error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(view);
    }

    public static void displayResource(Context context, int resId, ImageView view, int placeholderRes) {
        Glide.with(context).load(resId).placeholder(placeholderRes).into(view);
    }
}
