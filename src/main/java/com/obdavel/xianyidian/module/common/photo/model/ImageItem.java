/*
 * Has two constructors for two uses: the empty one for a taken picture whose bitmap is set later,
 * the other for a listed entry with a type and a path. getImageUrl returns the path, so an item
 * that has only a bitmap reports null.
 */
package com.obdavel.xianyidian.module.common.photo.model;

import android.graphics.Bitmap;

import com.obdavel.xianyidian.presenter.data.TroubleItem;

/**
 * A photo: a taken picture held as a bitmap, or an entry of a photo list with its kind and file
 * path.
 */
public class ImageItem implements TroubleItem {

    private int type;
    private String path;
    private Bitmap bitmap;

    public ImageItem() {
    }

    public ImageItem(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String getImageUrl() {
        return path;
    }

    /**
     * Null unless setBitmap has been called.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
