/*
 * Shows a single-choice list of a station's charging piles: selectedPosition marks the one row
 * whose check icon is shown, and every other row hides it. setPiles replaces the list and
 * refreshes. setSelectedPosition only records the index, so the choice appears on the next
 * refresh.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.StationDetailModel;

import java.util.List;

public class ErrorObjAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    //选中的位置
    private int selectedPosition = -1;
    private List<StationDetailModel.PileInfo> piles;

    static class PileHolder {
        public TextView nameView;
        public ImageView checkIcon;
    }

    public ErrorObjAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Any value outside the row range, such as the starting -1, leaves every row unchecked; no
     * refresh is triggered here.
     */
    public void setSelectedPosition(int checked) {
        selectedPosition = checked;
    }

    @Override
    public int getCount() {
        return piles != null ? piles.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, getItem has no null check, so it relies on setPiles having supplied a
        // list.
        return piles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PileHolder holder;
        if (view == null) {
            holder = new PileHolder();
            view = inflater.inflate(R.layout.item_error_obj, null);
            holder.nameView = (TextView) view.findViewById(R.id.lv_tv);
            holder.checkIcon = (ImageView) view.findViewById(R.id.lv_checked);
            view.setTag(holder);
        } else {
            holder = (PileHolder) view.getTag();
        }
        // The label is the pile number plus a suffix meaning charging pile, e.g. pile_no 3 gives
        // "3号充电桩".
        holder.nameView.setText(piles.get(position).pile_no + "号充电桩");
        if (selectedPosition == position) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }
        return view;
    }

    public void setPiles(List<StationDetailModel.PileInfo> data) {
        this.piles = data;
        this.notifyDataSetChanged();
    }
}
