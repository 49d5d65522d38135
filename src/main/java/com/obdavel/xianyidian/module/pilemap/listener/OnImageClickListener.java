/*
 * Callback reporting the adapter position of a tapped picture.
 */
package com.obdavel.xianyidian.module.pilemap.listener;

/**
 * Told which picture of an image list was tapped.
 */
public interface OnImageClickListener {
    void onImageClick(int position);
}
