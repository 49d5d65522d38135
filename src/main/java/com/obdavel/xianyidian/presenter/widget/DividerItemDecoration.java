/*
 * Subclasses the support library's divider with no change, passing the context and orientation
 * straight through.
 */
package com.obdavel.xianyidian.presenter.widget;

import android.content.Context;

/**
 * The support library's list divider, drawn between items along the given orientation.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
