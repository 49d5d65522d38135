/*
 * Shows saved route plans as list rows, each with start and end addresses, a summary and the total
 * distance in kilometres. The caller hands over the list through setItems, which redraws the list.
 * Until then the list is null and getCount reports no rows, so getView is never asked for a row.
 */
package com.obdavel.xianyidian.module.roadplan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.GeoUtils;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.params.RoadPlanHistory;

import java.util.List;

public class RoadPlanHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<RoadPlanHistory.RoadPlanHistoryItem> items;

    public RoadPlanHistoryAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. This is the state before the first setItems call.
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

        // Android passes back a recycled row when it has one. A new row is inflated only when
        // there is none to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_roadplan_history, null);
        }

        TextView start = (TextView) ViewFinder.findView(convertView, R.id.start);
        TextView end = (TextView) ViewFinder.findView(convertView, R.id.end);
        TextView path = (TextView) ViewFinder.findView(convertView, R.id.path);
        TextView distance = (TextView) ViewFinder.findView(convertView, R.id.distance);

        RoadPlanHistory.RoadPlanHistoryItem item = items.get(position);

        start.setText(item.start.address);
        end.setText(item.end.address);
        // A non-empty path shows its waypoint count, so three entries read "3个途经点". A null or
        // empty path falls back to the station count instead, so a stationCount of 5 reads
        // "共5个充电站".
        path.setText(item.path != null && !item.path.isEmpty() ? item.path.size() + "个途经点" : "共" + item.stationCount + "个充电站");
        // The float division turns the stored value into kilometres before it is widened to double
        // and rounded. For example, 12345 becomes 12.345 before roundToTwoDecimals.
        distance.setText(GeoUtils.roundToTwoDecimals((double) (item.distance / 1000.0f)) + " " + "公里");


        return convertView;
    }

    /**
     * The list reference is kept as given. notifyDataSetChanged makes the list view query getCount
     * and getView again.
     */
    public void setItems(List<RoadPlanHistory.RoadPlanHistoryItem> data) {
        this.items = data;
        notifyDataSetChanged();
    }

}
