/*
 * Keeps one shared instance. Its display, displayImage and load(Context) all run the same Glide
 * request, while load(Fragment) ties the request to the fragment. The static loadBlurImage adds a
 * shrink-and-enlarge transformation.
 */
package com.obdavel.xianyidian.presenter.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Loads network images into views with Glide, showing a placeholder until the image is there.
 */
public class ImageLoader2 {

    private static final ImageLoader2 INSTANCE = new ImageLoader2();

    public static ImageLoader2 getInstance() {
        return INSTANCE;
    }

    public void display(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(view);
    }

    public void displayImage(Context context, String url, ImageView view, int placeholder) {
        display(context, url, view, placeholder);
    }

    public void load(Context context, String url, ImageView view, int placeholder) {
        display(context, url, view, placeholder);
    }

    /** Tied to the fragment: the request stops with it. */
    public void load(Fragment fragment, String url, ImageView view, int placeholder) {
        Glide.with(fragment).load(url).placeholder(placeholder).into(view);
    }

    /** Shows the image blurred: shrunk by the radius, then drawn back at full size, filtered. */
    public static void loadBlurImage(ImageView view, String url, final int radius) {
        Context context = view.getContext();
        Glide.with(context).load(url).bitmapTransform(new BitmapTransformation(context) {
            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap source, int width, int height) {
                // Math.max keeps each side at least one pixel: a 3px-wide image with radius 4
                // gives 3/4 = 0, raised to 1. With radius 4 a 400x300 image shrinks to 100x75.
                Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / radius),
                        Math.max(1, source.getHeight() / radius), true);
                // Enlarged back to the source size, ignoring the requested width and height; the
                // filtered scaling smears the lost detail into a blur.
                return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
            }

            @Override
            public String getId() {
                // Glide keys its cache by this id, so each radius gets its own cached result.
                return "blur" + radius;
            }
        }).into(view);
    }
}
