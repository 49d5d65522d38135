/*
 * Lists complaint types by their type_val text; setData replaces the whole list and redraws.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.ComplainListItemModel;

import java.util.List;

/**
 * The kinds of complaint about a bill, one per row.
 */
public class ComplainAdapter extends BaseAdapter {

    private Context context;

    private List<ComplainListItemModel> complainTypes;

    public ComplainAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ComplainListItemModel> complainTypes) {
        // The given list is held, not copied; null is allowed and empties the view.
        this.complainTypes = complainTypes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returning zero rows while no data is set keeps the list from calling getView or getItem
        // on a null list.
        return complainTypes == null ? 0 : complainTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return complainTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only new rows are inflated; recycled rows just get their text replaced.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_complain_type, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_type)).setText(complainTypes.get(position).type_val);
        return convertView;
    }
}
