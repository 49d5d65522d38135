/*
 * Lists the options of a nearby-search filter. setFilters swaps in a new list and refreshes.
 * getView marks each row whose model has isSel set by selecting its name and showing an arrow. The
 * adapter never changes isSel itself, so selection lives only in the models.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.params.NearbyFilterModel;

import java.util.List;

public class NearbyFilterAdapter extends BaseAdapter {
    private Context context;
    private List<NearbyFilterModel> filters;

    public NearbyFilterAdapter(Context context) {
        this.context = context;
    }

    public void setFilters(List<NearbyFilterModel> list) {
        this.filters = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filters == null ? 0 : filters.size();
    }

    @Override
    public Object getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent, but without attaching, lets the row root keep its layout
            // parameters while the list adds the view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_nearby_filter, parent, false);
        }
        TextView tvName = ViewFinder.find(convertView, R.id.tv_name);
        ImageView ivArrow = ViewFinder.find(convertView, R.id.iv_arrow);
        NearbyFilterModel model = filters.get(position);
        if (model != null) {
            // An empty name leaves whatever text a recycled row already shows.
            if (!TextUtils.isEmpty(model.name)) {
                tvName.setText(model.name);
            }
            // Both branches set state explicitly, so a recycled row does not keep the previous
            // item's highlight or arrow.
            if (model.isSel) {
                tvName.setSelected(true);
                ivArrow.setVisibility(View.VISIBLE);
            } else {
                tvName.setSelected(false);
                ivArrow.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
