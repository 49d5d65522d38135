/*
 * Binds a home section heading by writing the item's title, fixed at construction, into the
 * layout's title text view on every bind.
 */
package com.obdavel.xianyidian.presenter.ui.view.viewholder;

import android.content.Context;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.ui.base.adapter.ItemViewHolder2;

/**
 * A section heading of the home list.
 */
public class TitleItem extends MultipleItem {

    private final String title;

    public TitleItem(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_title;
    }

    @Override
    public void convert(ItemViewHolder2 helper) {
        helper.setText(R.id.tv_home_title, title);
    }
}
