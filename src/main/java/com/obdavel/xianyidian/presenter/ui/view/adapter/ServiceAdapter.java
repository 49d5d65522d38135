/*
 * Shows each service as an icon and a title, both taken from resource ids the item carries, in
 * whatever row layout id the caller passes.
 */
package com.obdavel.xianyidian.presenter.ui.view.adapter;

import android.support.annotation.Nullable;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.data.ServiceItem;
import com.obdavel.xianyidian.presenter.ui.base.adapter.BindingAdapter;
import com.obdavel.xianyidian.presenter.ui.base.adapter.ItemViewHolder2;

import java.util.List;

public class ServiceAdapter extends BindingAdapter<ServiceItem> {
    public ServiceAdapter(int layoutResId, @Nullable List<ServiceItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ItemViewHolder2 helper, ServiceItem item) {
        helper.setImageResource(R.id.img_service_icon, item.getIconRes());
        helper.setTextRes(R.id.tv_service_title, item.getTitleRes());
    }
}
