/*
 * Static lists shared by every screen of the report. Each alias is the same list object, so adding
 * to or clearing any of them changes all of them, and the contents last as long as the process.
 */
package com.obdavel.xianyidian.module.common.photo.util;

import com.obdavel.xianyidian.model.entity.ImageUrls;
import com.obdavel.xianyidian.module.common.photo.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos picked for the report being written, shared by its screens, and the addresses of
 * those already uploaded.
 */
public class PhotoSelection {

    public static final List<ImageItem> selectedImages = new ArrayList<>();

    /** The same list as selectedImages. */
    public static final List<ImageItem> selectedPhotos = selectedImages;

    /** The same list as ImageUrls.imgeUrls, which the report loaders send. */
    public static final List<String> uploadedUrls = ImageUrls.imgeUrls;
}
