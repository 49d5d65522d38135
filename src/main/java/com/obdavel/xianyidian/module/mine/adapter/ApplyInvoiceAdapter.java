/*
 * Keeps one list of invoice items, each with its own ticked flag, and draws them as rows. Every
 * change to the ticks, whether from a row tap, from select-all or from a new page, ends in
 * onSelectionChanged. That method counts the ticked rows, sums their money and tells both
 * listeners. getSelectedBillIds reads the same flags when the chosen bills are sent on.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.model.params.ApplyInvoiceList;

import java.util.ArrayList;
import java.util.List;

/**
 * Charge records that can be invoiced, grouped under a month header; the user ticks the ones to
 * bill, and the listeners hear the selected count and total and whether all are ticked.
 */
public class ApplyInvoiceAdapter extends BaseAdapter {

    public interface OnTotalChangedListener {
        void onTotalChanged(int selectedNum, float totalPrice);
    }

    public interface OnAllCheckedListener {
        void onAllCheckedChanged(boolean isAllChecked);
    }

    private Context context;
    /**
     * The adapter owns this list and only ever appends to it, so pages build up and are never
     * cleared here.
     */
    private List<ApplyInvoiceList.InvoiceItem> items = new ArrayList<>();
    private OnTotalChangedListener totalChangedListener;
    private OnAllCheckedListener allCheckedListener;

    public ApplyInvoiceAdapter(Context context) {
        this.context = context;
    }

    public void setOnTotalChangedListener(OnTotalChangedListener listener) {
        totalChangedListener = listener;
    }

    public void setOnAllCheckedListener(OnAllCheckedListener listener) {
        allCheckedListener = listener;
    }

    /** Appends a page; new rows come unticked. */
    public void addData(List<ApplyInvoiceList.InvoiceItem> list) {
        items.addAll(list);
        notifyDataSetChanged();
        // Reported again so the total and the select-all box match the longer list; once unticked
        // rows arrive, all-checked turns false.
        onSelectionChanged();
    }

    public void setAllChecked(boolean checked) {
        for (ApplyInvoiceList.InvoiceItem item : items) {
            item.setIsChecked(checked);
        }
        notifyDataSetChanged();
        // Ticking or unticking every row sends one report, not one per row.
        onSelectionChanged();
    }

    public List<String> getSelectedBillIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (ApplyInvoiceList.InvoiceItem item : items) {
            if (item.isChecked()) {
                // Ids come back in list order, and a ticked item with a null bill_id still adds a
                // null entry.
                ids.add(item.bill_id);
            }
        }
        return ids;
    }

    private void onSelectionChanged() {
        int selected = 0;
        float total = 0;
        for (ApplyInvoiceList.InvoiceItem item : items) {
            if (item.isChecked()) {
                selected++;
                // Blank or null money counts as zero; a non-numeric string makes Float.parseFloat
                // throw.
                total += TextUtils.isEmpty(item.money) ? 0 : Float.parseFloat(item.money);
            }
        }
        if (totalChangedListener != null) {
            // Rounds to two decimals: a total of 3.456 becomes 345.6 after multiplying by 100,
            // Math.round gives 346, and dividing by 100 gives 3.46.
            totalChangedListener.onTotalChanged(selected, Math.round(total * 100) / 100f);
        }
        if (allCheckedListener != null) {
            // An empty list never counts as all ticked, so select-all stays off before any data
            // loads.
            allCheckedListener.onAllCheckedChanged(!items.isEmpty() && selected == items.size());
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Each row is inflated once and its views are cached in a Holder stored in the tag; a
        // recycled row reuses those lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_apply_invoice, null);
            holder = new Holder();
            holder.month = (TextView) convertView.findViewById(R.id.tv_month);
            holder.check = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final ApplyInvoiceList.InvoiceItem item = items.get(position);
        // a month header above the first record of each month
        boolean newMonth = position == 0 || !item.equals(items.get(position - 1).create_time);
        holder.month.setVisibility(newMonth ? View.VISIBLE : View.GONE);
        // The header text is rewritten for every row, shown or not, so a recycled header never
        // keeps an earlier item's month.
        holder.month.setText(ApplyInvoiceList.InvoiceItem.getMonth(item.create_time) + "月");
        holder.title.setText(item.title);
        holder.money.setText(item.money + "元");
        holder.time.setText(TimeUtils.formatTime(item.create_time));
        // The box is redrawn from the item because a recycled row still shows the state of the
        // item it held before.
        holder.check.setChecked(item.isChecked());
        // A new listener on each call ties the tap to the item now shown, not the one the recycled
        // row first held; the tap flips that item, redraws and reports.
        convertView.setOnClickListener(v -> {
            item.setIsChecked(!item.isChecked());
            notifyDataSetChanged();
            onSelectionChanged();
        });
        return convertView;
    }

    static class Holder {
        TextView month;
        CheckBox check;
        TextView title;
        TextView money;
        TextView time;
    }
}
