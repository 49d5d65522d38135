/*
 * Holds only option enums for the builder; the private constructor prevents instances, and
 * CropShape decides whether crop masks the result to an oval.
 */
package com.obdavel.common.widget.imagepicker.cropper;

/**
 * The crop options that a CropImage.ActivityBuilder takes.
 */
public final class CropImageView {

    private CropImageView() {
    }

    /**
     * Guide lines over the crop window; the automatic crop shows no window, so only OFF.
     */
    public enum Guidelines {
        OFF
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }
}
