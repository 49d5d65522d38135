/*
 * Shows trouble-report images in a row layout: an entry of type 0 shows the take-picture drawable,
 * and an entry of type 1 loads its image URL into the rounded image view.
 */
package com.obdavel.xianyidian.presenter.ui.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.data.TroubleItem;
import com.obdavel.xianyidian.presenter.ui.base.adapter.BindingAdapter;
import com.obdavel.xianyidian.presenter.ui.base.adapter.ItemViewHolder2;

import java.util.LinkedList;

public class TroubleAdapter extends BindingAdapter<TroubleItem> {

    private Context mContext;

    public TroubleAdapter(Context context, int layoutResId, @Nullable LinkedList<TroubleItem> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(ItemViewHolder2 helper, TroubleItem item) {
        // Any other type leaves the image view as it was. Type 1 casts the view, so img_trouble in
        // that layout must be a RoundedImageView.
        switch (item.getType()){
            case 0:
                helper.setImageResource(R.id.img_trouble, R.drawable.ic_take_pic);
                break;
            case 1:
                RoundedImageView imageView = (RoundedImageView) helper.findView(R.id.img_trouble);
                Glide.with(mContext).load(item.getImageUrl()).into(imageView);
                break;
        }
    }
}
