/*
 * Shows location search results, one row per entity with its address as the title and its Baidu
 * name as an optional second line. Unlike the history adapters, getItem returns the entity and
 * getItemId returns the position. This lets item click handlers read the chosen location from the
 * adapter. setLocations swaps in new results and redraws.
 */
package com.obdavel.xianyidian.module.roadplan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.params.RoadPlanLocationEntity;

import java.util.List;

public class RoadPlanSearchLocationAdapter extends BaseAdapter {

    private Context context;
    private List<RoadPlanLocationEntity> locations;

    public RoadPlanSearchLocationAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getCount() {
        // Zero rows until setLocations supplies a list.
        return locations == null ? 0 : locations.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the entity at that row, so a click handler can read the chosen location
        // straight from the adapter.
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_roadplan_search_location, null);
        }

        TextView searchName = (TextView) ViewFinder.findView(convertView, R.id.tv_search_name);
        TextView address = (TextView) ViewFinder.findView(convertView, R.id.tv_search_address);

        RoadPlanLocationEntity entity = locations.get(position);
        searchName.setText(entity.address);
        // TextUtils.isEmpty treats null and "" alike, and either one hides the second line.
        // Visibility is set in both branches because a recycled row may still be hidden from an
        // earlier result.
        if (!TextUtils.isEmpty(entity.baiduName)) {
            address.setVisibility(View.VISIBLE);
            address.setText(entity.baiduName);
        }
        else {
            address.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * The list reference is stored as given, and notifyDataSetChanged rebuilds the visible rows.
     */
    public void setLocations(List<RoadPlanLocationEntity> locations) {
        this.locations = locations;
        notifyDataSetChanged();
    }
}
