/*
 * A TroubleAdapter whose constructor accepts a list of any TroubleItem subtype.
 */
package com.obdavel.xianyidian.presenter.ui.view.adapter;

import android.content.Context;

import com.obdavel.xianyidian.presenter.data.TroubleItem;

import java.util.LinkedList;

/**
 * The picture grid of a trouble report (TroubleAdapter) over the report's own picture list.
 */
public class ImageAdapter extends TroubleAdapter {

    @SuppressWarnings("unchecked")
    public ImageAdapter(Context context, int layoutResId, LinkedList<? extends TroubleItem> data) {
        // The wildcard list is cast unchecked to LinkedList<TroubleItem>; generics are erased, so
        // nothing is checked at runtime.
        super(context, layoutResId, (LinkedList<TroubleItem>) data);
    }
}
