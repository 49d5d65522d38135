/*
 * Base of the home list's sections: each subclass gives a layout and binds it, and the layout id
 * doubles as the adapter's item type, so sections sharing a layout share one view type.
 */
package com.obdavel.xianyidian.presenter.ui.view.viewholder;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdavel.xianyidian.presenter.ui.base.adapter.ItemViewHolder2;

/**
 * One section of the home list (MultipleItemAdapter): it names its layout, which is also its view
 * type, and binds its own views.
 */
public abstract class MultipleItem implements MultiItemEntity {

    protected final Context context;

    protected MultipleItem(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract void convert(ItemViewHolder2 helper);

    @Override
    public int getItemType() {
        return getLayoutId();
    }
}
