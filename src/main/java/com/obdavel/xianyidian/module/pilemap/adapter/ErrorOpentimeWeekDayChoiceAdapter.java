/*
 * Shows the seven weekday labels, Monday first and Sunday last, as a multi-select grid. toggle
 * flips a day in a position-keyed SparseArray and redraws, and getView colors selected days
 * differently. getSelected hands out the live array, so later toggles show up there too.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdavel.xianyidian.R;

public class ErrorOpentimeWeekDayChoiceAdapter extends BaseAdapter {
    private Context context;
    private String[] weekDays = {"一", "二", "三", "四", "五", "六", "日"};
    /**
     * Keys are 0 to 6 for Monday to Sunday; values are the day labels.
     */
    private SparseArray<String> selected = new SparseArray<>(7);

    public ErrorOpentimeWeekDayChoiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return weekDays.length;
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
        // A new view is inflated on every call and convertView is not reused, so no earlier row
        // state carries into this one.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_error_weekday, null);
        textView.setText(weekDays[position]);
        if (selected.get(position, null) != null) {
            textView.setTextColor(context.getResources().getColor(R.color.bg_1));
            textView.setBackgroundResource(R.drawable.weekday_sel_bg);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.home_pile_text_gray1));
            textView.setBackgroundResource(R.color.white);
        }
        return textView;
    }

    /**
     * Example: toggle(6) on an empty selection stores key 6 with the Sunday label, and calling it
     * again deletes the key. Adding a position outside 0 to 6 throws on the array read.
     */
    public void toggle(int position) {
        if (selected.get(position, null) != null)
            selected.delete(position);
        else
            selected.put(position, weekDays[position]);
        notifyDataSetChanged();
    }

    public SparseArray<String> getSelected() {
        return selected;
    }
}
