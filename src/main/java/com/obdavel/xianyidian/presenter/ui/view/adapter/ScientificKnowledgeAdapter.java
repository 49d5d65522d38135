/*
 * Shows banner entries as dated posters that open their detail page in a browser screen on tap.
 * Each entry's start time is formatted with one shared day-precision date format.
 */
package com.obdavel.xianyidian.presenter.ui.view.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.BannerModel;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.adapter.BindingAdapter;
import com.obdavel.xianyidian.presenter.ui.base.adapter.ItemViewHolder2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ScientificKnowledgeAdapter extends BindingAdapter<BannerModel.Banner> {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private Activity mActivity;

    public ScientificKnowledgeAdapter(Activity mActivity,int layoutResId, @Nullable List<BannerModel.Banner> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(ItemViewHolder2 helper, BannerModel.Banner item) {
        // start_time holds seconds as text, and multiplying by 1000 gives the milliseconds Date
        // expects, so "90" becomes 90000, which is then formatted in the default time zone. Text
        // that is not a number throws NumberFormatException.
        helper.setText(R.id.tv_time,DATE_FORMAT.format(new Date(Long.parseLong(item.start_time) * 1000l)));
        ImageView itemView = (ImageView) helper.findView(R.id.img_poster);
        Glide.with(mActivity).load(item.banurl).into(itemView);
        itemView.setOnClickListener(view -> { PageRouter.navigateToBrowser((Activity) context,item.title,item.details);
        });
    }
}
