/*
 * takePhoto or pickFromGallery stores the callback and starts a chooser for a result. The screen
 * then hands its results to handleActivityResult, which matches the request code and passes the
 * image Uri to deliver. deliver either reports the picked image as ready or runs CropImage
 * in-process and reports the cropped copy. The callback and the camera Uri are kept across the
 * round trip, so one picker serves one request at a time.
 */
package com.obdavel.common.widget.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.obdavel.common.widget.imagepicker.cropper.CropImage;
import com.obdavel.xianyidian.module.common.photo.util.PhotoUtils;

import java.io.IOException;

/**
 * Gets one image from the camera or the gallery, optionally cropped, and hands it to a callback.
 * The screen passes every onActivityResult on to it.
 */
public class ImagePicker {

    /**
     * Request codes that tell this picker's results apart from other results the screen receives.
     */
    private static final int REQUEST_CAMERA = 0x3A01;
    private static final int REQUEST_GALLERY = 0x3A02;

    /**
     * onImagePicked gets the image as taken or chosen; with cropping on, onImagePreview gets it
     * too and configureCrop may set the crop; onImageReady gets the final (cropped) image.
     */
    public abstract static class ImagePickerCallback {
        public void onImagePicked(Uri imageUri) {
        }

        public void onImagePreview(Uri imageUri) {
        }

        public void configureCrop(CropImage.ActivityBuilder builder) {
        }

        public void onImageReady(Uri imageUri) {
        }
    }

    private String title;
    private boolean cropEnabled;
    private ImagePickerCallback callback;
    /**
     * Kept because the camera result is read from this Uri rather than from the result Intent.
     */
    private Uri cameraUri;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    public void setCrop(boolean crop) {
        setCropEnabled(crop);
    }

    public void takePhoto(Activity activity, ImagePickerCallback callback) {
        // Returns early when warnIfNoSdCard reports true; no callback is stored in that case.
        if (PhotoUtils.warnIfNoSdCard()) {
            return;
        }
        takePhoto(activity, callback, PhotoUtils.createImageUri());
    }

    /**
     * The camera writes the photo to outputUri.
     */
    public void takePhoto(Activity activity, ImagePickerCallback callback, Uri outputUri) {
        this.callback = callback;
        cameraUri = outputUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        activity.startActivityForResult(Intent.createChooser(intent, title), REQUEST_CAMERA);
    }

    public void pickFromGallery(Activity activity, ImagePickerCallback callback) {
        this.callback = callback;
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, title), REQUEST_GALLERY);
    }

    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Cancelled results, and results that arrive with no stored callback, are ignored.
        if (resultCode != Activity.RESULT_OK || callback == null) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            deliver(activity, cameraUri);
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            deliver(activity, data.getData());
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        handleActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Call order: onImagePicked first. With cropping off, onImageReady follows with the same Uri.
     * With cropping on, onImagePreview and configureCrop follow, then onImageReady with the
     * cropped file's Uri; if cropping throws IOException, onImageReady never comes.
     */
    private void deliver(Activity activity, Uri uri) {
        callback.onImagePicked(uri);
        if (!cropEnabled) {
            callback.onImageReady(uri);
            return;
        }
        callback.onImagePreview(uri);
        CropImage.ActivityBuilder builder = CropImage.activity(uri);
        callback.configureCrop(builder);
        try {
            callback.onImageReady(builder.crop(activity));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
