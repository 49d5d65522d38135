/*
 * Static helpers that scale a bitmap, or shrink it through JPEG compression.
 */
package com.obdavel.common.widget.taglayout.palette;

import android.graphics.Bitmap;

/**
 * Desc: BitmapUtils.
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Scales the bitmap to exactly width x height, filtered.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        // The aspect ratio is not kept: a 400x200 bitmap scaled to 100x100 is squeezed.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The bitmap as it looks after JPEG compression to at most 200 KB (quality lowered in steps
     * of 10, not below 10).
     */
    public static Bitmap compress(Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Example: 500 KB at quality 100 is retried at 90, 80 and so on until it is under 204800
        // bytes or quality reaches 10; the last output is decoded even if it is still too large.
        while (out.size() > 200 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return android.graphics.BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
    }
}
