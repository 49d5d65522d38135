/*
 * Builds a plain-text share intent in the constructor and starts it immediately; the object keeps
 * no state to use afterwards.
 */
package com.obdavel.xianyidian.common.widget;

import android.content.Intent;

import com.obdavel.xianyidian.model.params.ShareEntity;

/**
 * Shares the entity's titled link: opens the system's chooser of apps that can send text.
 */
public class ShareDialog {

    public ShareDialog(ShareEntity entity) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, entity.title)
                .putExtra(Intent.EXTRA_TEXT, entity.title + " " + entity.url);
        // The chooser's title is the prompt shown above the list of apps, and the user picks the
        // target app each time.
        entity.context.startActivity(Intent.createChooser(send, "分享到"));
    }
}
