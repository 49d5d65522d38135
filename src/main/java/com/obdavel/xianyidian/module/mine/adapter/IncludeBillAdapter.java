/*
 * Shows a growing list of bills in the invoice row layout, with a title, an amount, and a time
 * joined to an electricity figure.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.model.params.ReceiptBillsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The charge records that one invoice bills, shown with the rows of the invoice application list
 * without their month header and tick box.
 */
public class IncludeBillAdapter extends BaseAdapter {

    private Context context;
    /**
     * Pages are appended here and never removed.
     */
    private List<ReceiptBillsModel.ReceiptBillInfo> bills = new ArrayList<>();

    public IncludeBillAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<ReceiptBillsModel.ReceiptBillInfo> list) {
        bills.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_apply_invoice, null);
            // Hidden once, at inflation; every recycled row comes from this adapter, so these
            // views stay hidden.
            convertView.findViewById(R.id.tv_month).setVisibility(View.GONE);
            convertView.findViewById(R.id.cb_check).setVisibility(View.GONE);
        }
        // The text views are looked up again on every call because no holder is kept. The last
        // line joins the formatted time, two spaces and the electory value with "度", for example
        // "…  12度" when electory is 12.
        ReceiptBillsModel.ReceiptBillInfo bill = bills.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bill.title);
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(bill.money + "元");
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(TimeUtils.formatTime(bill.create_time)
                + "  " + bill.electory + "度");
        return convertView;
    }
}
