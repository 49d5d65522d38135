/*
 * Lists previously planned routes taken from the database, one row per record. Each row shows the
 * start and end addresses wrapped in "起点（…）" and "终点（…）" labels. setItems replaces the records and
 * redraws; until it is called the list has no rows.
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
import com.obdavel.xianyidian.data.database.model.DBRoadplanWayHistory;

import java.util.List;

public class RoadPlanWayHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<DBRoadplanWayHistory> items;

    public RoadPlanWayHistoryAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getCount() {
        // No records set means no rows.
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

        // Only a missing row is inflated; a recycled one is refilled below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_roadplan_way_history, null);
        }

        TextView start = (TextView) ViewFinder.findView(convertView, R.id.start);
        TextView end = (TextView) ViewFinder.findView(convertView, R.id.end);

        DBRoadplanWayHistory entity = items.get(position);

        // Both text views are rewritten on every call, so recycled rows never show an earlier
        // record's addresses.
        start.setText("起点（" + entity.getStartAddress() + "）");
        end.setText("终点（" + entity.getEndAddress() + "）");


        return convertView;
    }

    /**
     * The records list is stored by reference, then the list view is told to redraw.
     */
    public void setItems(List<DBRoadplanWayHistory> data) {
        this.items = data;
        notifyDataSetChanged();
    }

}
