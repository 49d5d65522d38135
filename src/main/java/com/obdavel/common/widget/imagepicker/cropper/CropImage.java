/*
 * activity returns a builder that collects the aspect, shape and size options. crop then does all
 * the work on the calling thread: it decodes the source through the ContentResolver, cuts the
 * centred region, scales it down, optionally masks it to an oval and writes a PNG. Each call makes
 * a new file named after the current time.
 */
package com.obdavel.common.widget.imagepicker.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops an image without a crop screen: the largest centred area of the set aspect ratio (the
 * whole image when none is set), scaled down to fit the requested size, and for OVAL with the
 * corners made transparent. The result is a PNG in the cache folder.
 */
public final class CropImage {

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private boolean fixAspectRatio;
        /**
         * 1:1 applies only once fixAspectRatio is set, for example by calling
         * setFixAspectRatio(true) alone.
         */
        private int aspectX = 1;
        private int aspectY = 1;
        private int requestedWidth;
        private int requestedHeight;
        private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        /**
         * Also fixes the aspect ratio.
         */
        public ActivityBuilder setAspectRatio(int aspectX, int aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            fixAspectRatio = true;
            return this;
        }

        /**
         * There is no crop window to draw guide lines on.
         */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            // Accepts the option so callers can chain it, then ignores it.
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            requestedWidth = width;
            requestedHeight = height;
            return this;
        }

        public Uri crop(Context context) throws IOException {
            Bitmap image;
            // The whole bitmap is decoded at full size before any cropping.
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                image = BitmapFactory.decodeStream(in);
            }
            if (image == null) {
                throw new IOException("not an image: " + source);
            }
            int width = image.getWidth();
            int height = image.getHeight();
            if (fixAspectRatio) {
                // Long multiplication compares the two ratios without overflow. Example: a
                // 4000x3000 image at 16:9 compares 36000 with 48000, so the width is kept and the
                // height becomes 4000*9/16 = 2250.
                if ((long) width * aspectY > (long) height * aspectX) {
                    width = height * aspectX / aspectY;
                } else {
                    height = width * aspectY / aspectX;
                }
            }
            // The offsets centre the region; in that example the top offset is (3000-2250)/2 =
            // 375px.
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
            if (requestedWidth > 0 && requestedHeight > 0) {
                // The smaller ratio keeps both sides within the request, and a scale of 1 or more
                // leaves the image as it is, so crops are never enlarged. Example: 4000x2250 into
                // 1000x1000 gives scale 0.25, which makes 1000x563.
                float scale = Math.min((float) requestedWidth / width, (float) requestedHeight / height);
                if (scale < 1) {
                    // Math.max(1, …) keeps each side at least one pixel after rounding.
                    cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
                }
            }
            if (cropShape == CropImageView.CropShape.OVAL) {
                Bitmap oval = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The shader paints the cropped image only inside the oval; pixels outside it stay
                // transparent in the ARGB_8888 bitmap, and PNG keeps that transparency.
                paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                new Canvas(oval).drawOval(0, 0, oval.getWidth(), oval.getHeight(), paint);
                cropped = oval;
            }
            File file = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return Uri.fromFile(file);
        }
    }
}
