/*
 * Binds each ThirdTool to a grid item: convert runs once per bound row, starting an image load for
 * the icon and setting the title text.
 */
package com.obdavel.xianyidian.presenter.data;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.ThirdTools;
import com.obdavel.xianyidian.presenter.animation.ImageLoader2;
import com.obdavel.xianyidian.presenter.ui.base.adapter.BindingAdapter;
import com.obdavel.xianyidian.presenter.ui.base.adapter.ItemViewHolder2;

import java.util.List;

/**
 * The services tab's third-party tools: each shows its icon (loaded from its address) and name.
 */
public class ThirdToolAdapter extends BindingAdapter<ThirdTools.ThirdTool> {

    public ThirdToolAdapter(int layoutResId, @Nullable List<ThirdTools.ThirdTool> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ItemViewHolder2 helper, ThirdTools.ThirdTool item) {
        ImageView icon = (ImageView) helper.findView(R.id.img_service_icon);
        // The default picture fills the icon slot until the image at item.icon arrives.
        ImageLoader2.getInstance().display(context, item.icon, icon, R.drawable.ic_pic_default);
        helper.setText(R.id.tv_service_title, item.name);
    }
}
