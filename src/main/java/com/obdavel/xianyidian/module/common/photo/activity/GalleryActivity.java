/*
 * Shows one photo of the shared PhotoSelection list, which other screens also hold, so a delete
 * here is seen by all of them. index is set in onTitleBarReady and read in initAll. If initAll ran
 * first, the field would still be 0 and the first photo would show.
 */
package com.obdavel.xianyidian.module.common.photo.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.common.photo.state.PhotoAlbumEvent;
import com.obdavel.xianyidian.module.common.photo.util.PhotoSelection;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the selected photo at the "ID" extra; "删除" takes it out of the selection and tells the
 * photo grids to refresh (PhotoAlbumEvent).
 */
@ContentLayout(R.layout.activity_gallery)
public class GalleryActivity extends BaseActivity {

    @BindView(R.id.gallery_image)
    ImageView image;

    private int index;

    @Override
    protected void onTitleBarReady() {
        // Falls back to 0, the first photo, when no extra is given.
        index = getIntent().getIntExtra("ID", 0);
        // The title counts from 1: index 2 of 5 photos shows "3/5".
        titleBar.setTitle((index + 1) + "/" + PhotoSelection.selectedImages.size());
        titleBar.setRightText("删除");
        titleBar.setRightClickListener(v -> {
            // Because index is an int, remove(int) takes out the entry at that position rather
            // than looking for an equal object.
            PhotoSelection.selectedImages.remove(index);
            EventBus.getDefault().post(new PhotoAlbumEvent(true));
            finish();
        });
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        image.setImageBitmap(PhotoSelection.selectedImages.get(index).getBitmap());
    }
}
