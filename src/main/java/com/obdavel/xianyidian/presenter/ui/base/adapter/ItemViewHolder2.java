package com.obdavel.xianyidian.presenter.ui.base.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Holder type shared by BindingAdapter and FullWidthAdapter; it adds nothing to BaseViewHolder.
 */
public class ItemViewHolder2 extends BaseViewHolder
{
    public ItemViewHolder2(View view)
    {
        super(view);
    }
}
