/*
 * Lists a station's piles with their number and state, keeping its own list instead of the
 * ArrayAdapter storage. The ArrayAdapter is built without data, so getCount reports the size of
 * piles. getView reads from that list and caches a PileInfoHolder in each row's tag.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.StationDetailModel;

import java.util.List;

public class PileInfoAdapter extends ArrayAdapter<List<StationDetailModel.PileInfo>> {
    private LayoutInflater inflater;
    /**
     * The constructor's list is stored as given and read directly, so changes to it appear on the
     * next redraw.
     */
    private List<StationDetailModel.PileInfo> piles;

    private static class PileInfoHolder {
        public TextView nameView;
        public TextView stateView;
    }

    public PileInfoAdapter(Context context, List<StationDetailModel.PileInfo> data) {
        super(context, R.layout.custom_data_view);
        piles = data;
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PileInfoHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_data_view, parent, false);
            holder = new PileInfoHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.textView);
            // The view with id icon is cast to TextView and carries both the state text and the
            // state drawable above it.
            holder.stateView = (TextView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (PileInfoHolder) convertView.getTag();
        }
        StationDetailModel.PileInfo info = piles.get(position);
        holder.nameView.setText(info.pile_no);
        // State 0 gives "空闲" (idle), 1 gives "充电中" (charging), and any other value, e.g. 2 or -1,
        // gives "维修" (maintenance); the drawable on the next line follows the same three cases.
        holder.stateView.setText(info.state == 0 ? "空闲" : info.state == 1 ? "充电中" : "维修");
        // The drawable goes in the top slot with its intrinsic bounds, so the icon appears above
        // the state text.
        holder.stateView.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(info.state == 0?R.drawable.pile_free:info.state == 1? R.drawable.pile_charging:R.drawable.pile_maintain),null,null);
        return convertView;
    }

    /**
     * Overrides ArrayAdapter's count, which would be zero because no items were added to the
     * superclass; a null piles list also counts as zero.
     */
    @Override
    public int getCount() {
        return piles == null ? 0 : piles.size();
    }


}
