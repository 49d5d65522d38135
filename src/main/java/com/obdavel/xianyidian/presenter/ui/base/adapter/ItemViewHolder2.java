package com.obdavel.xianyidian.presenter.ui.base.adapter;

import android.view.View;

import com.a.a.a.a.e_2;

/**
 * Holder type shared by BindingAdapter and FullWidthAdapter; it adds nothing to e_2.
 */
public class ItemViewHolder2 extends e_2
{
    public ItemViewHolder2(View view)
    {
        super(view);
    }
}
