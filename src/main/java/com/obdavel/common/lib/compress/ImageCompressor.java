/*
 * with keeps the application context, load sets the paths, and get decodes each path twice: once
 * for its size, then scaled down. Files are written to the cache directory and returned, and
 * nothing here deletes them.
 */
package com.obdavel.common.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks photos for upload: each image is scaled down by powers of two until its longer side is
 * at most MAX_SIDE pixels and saved as a JPEG in the app's cache. Call get() off the main thread.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final Context context;
    private List<String> paths = new ArrayList<>();

    private ImageCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(List<String> paths) {
        this.paths = paths;
        return this;
    }

    /** The compressed files, in the order of the paths; a file that cannot be read is left out. */
    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With bounds only set, no pixels are decoded. An unreadable file gives no size, so
            // the loop below does nothing and the second decode returns null.
            BitmapFactory.decodeFile(paths.get(i), options);
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits. A 4000×3000 photo gives 4000,
            // then 2000, then 1000 at inSampleSize 4, so it decodes at 1000×750.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(paths.get(i), options);
            if (bitmap == null) {
                continue;
            }
            // The time and the index keep file names apart, both between calls and within one
            // call.
            File file = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + "_" + i + ".jpg");
            // The stream is closed even when writing fails; an IOException ends the whole call.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            }
            bitmap.recycle();
            files.add(file);
        }
        return files;
    }
}
