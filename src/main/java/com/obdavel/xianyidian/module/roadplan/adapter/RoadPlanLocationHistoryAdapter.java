/*
 * Lists the locations saved from earlier route plan searches, one row per database record. Each
 * row shows the record's getAddress value in the name view and its getBaiduName value in the
 * address view. setItems replaces the records and redraws the list; before that call the list
 * shows no rows.
 */
package com.obdavel.xianyidian.module.roadplan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.data.database.model.DBRoadplanSearchHistory;

import java.util.List;

public class RoadPlanLocationHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<DBRoadplanSearchHistory> items;

    public RoadPlanLocationHistoryAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getCount() {
        // Reports zero rows while no records have been set.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as is. Both text views are overwritten below, so no old text
        // carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_roadplan_location_history, null);
        }

        TextView name = (TextView) ViewFinder.findView(convertView, R.id.name);
        TextView address = (TextView) ViewFinder.findView(convertView, R.id.address);

        DBRoadplanSearchHistory entity = items.get(position);

        // The name slot takes the address field and the address slot takes the Baidu name. This
        // mapping is the reverse of what the view ids suggest.
        name.setText(entity.getAddress());
        address.setText(entity.getBaiduName());


        return convertView;
    }

    public void setItems(List<DBRoadplanSearchHistory> data) {
        this.items = data;
        notifyDataSetChanged();
    }

}
