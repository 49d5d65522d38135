/*
 * Opens ImagePreview over the compressed paths of the media list, starting at the tapped index.
 */
package com.obdavel.xianyidian.module.pilemap.listener;

import android.app.Activity;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import cc.shinichi.library.ImagePreview;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the picked pictures full screen, from the tapped one on.
 */
public class PictureItemClickListener {

    private final Activity activity;
    /**
     * Held by reference, so pictures added to this list later are included in the next preview.
     */
    private final List<LocalMedia> media;

    public PictureItemClickListener(Activity activity, List<LocalMedia> media) {
        this.activity = activity;
        this.media = media;
    }

    public void onItemClick(int position, View view) {
        // Rebuilt on every tap, so the index lines up with the current order of media. A picture
        // without a compressed path adds null.
        List<String> paths = new ArrayList<>();
        for (LocalMedia picture : media) {
            paths.add(picture.getCompressPath());
        }
        // The position must be a valid index into paths, which is true when it comes from a
        // picture cell of the grid.
        ImagePreview.getInstance().setContext(activity).setIndex(position).setImageList(paths).start();
    }
}
