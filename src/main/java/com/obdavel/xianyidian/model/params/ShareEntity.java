/*
 * Immutable bundle of share arguments with all fields public and final. It keeps a strong Context
 * reference for as long as the entity itself is held.
 */
package com.obdavel.xianyidian.model.params;

import android.content.Context;

/**
 * What the share dialog shares: a titled link of a kind named in ShareConstants.
 */
public class ShareEntity {
    public final Context context;
    public final String title;
    public final String url;
    public final int type;

    public ShareEntity(Context context, String title, String url, int type) {
        this.context = context;
        this.title = title;
        this.url = url;
        this.type = type;
    }
}
