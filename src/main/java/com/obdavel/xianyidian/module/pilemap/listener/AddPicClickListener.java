/*
 * The click handler starts the system content picker for images with multiple selection allowed,
 * so results arrive in the activity's onActivityResult under PictureConfig.CHOOSE_REQUEST.
 */
package com.obdavel.xianyidian.module.pilemap.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.config.PictureConfig;

/**
 * Opens the phone's picture picker for the screen, which gets the pictures back in
 * onActivityResult under PictureConfig.CHOOSE_REQUEST.
 */
public class AddPicClickListener implements View.OnClickListener {

    private final Activity activity;

    public AddPicClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, PictureConfig.CHOOSE_REQUEST);
    }
}
