/*
 * Lists the sales contacts shown on the car details screen, one row each with name, address and
 * phone. A divider view is hidden on the last row. addSales appends contacts and refreshes the
 * list.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.params.GetPurchaseCarDetailsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆详情适配器
 */

public class PurchaseCarDetailsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until addSales first runs; getCount reports 0 in that case.
     */
    private List<GetPurchaseCarDetailsModel.ListsBean.SalesBean> sales;

    public PurchaseCarDetailsAdapter(Context context) {
        this.context = context;
    }

    public void addSales(List<GetPurchaseCarDetailsModel.ListsBean.SalesBean> lists) {
        if (sales == null) {
            sales = new ArrayList<>();
        }
        // Appends rather than replaces, so repeated calls add duplicate rows.
        sales.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sales == null ? 0 : sales.size();
    }

    @Override
    public Object getItem(int position) {
        return sales.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View currentView, ViewGroup parent) {
        if (currentView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating against the parent without attaching applies the item layout's params
            // while leaving attachment to the ListView.
            currentView = inflater.inflate(R.layout.item_purchase_car_details, parent, false);
        }

        TextView tvName = (TextView) ViewFinder.find(currentView, R.id.tv_name);
        TextView tvAddress = (TextView) ViewFinder.find(currentView, R.id.tv_address);
        TextView tvTel = (TextView) ViewFinder.find(currentView, R.id.tv_tel);
        View view0 = ViewFinder.find(currentView, R.id.view0);

        GetPurchaseCarDetailsModel.ListsBean.SalesBean sale = sales.get(position);
        tvName.setText(sale.getSale_name());//姓名
        tvAddress.setText(sale.getSale_address());//地址
        tvTel.setText(sale.getSale_tel());//电话

        // With 3 contacts, position 2 hides the divider and positions 0 and 1 show it. The else
        // branch is needed because a recycled view may last have been the final row. INVISIBLE
        // keeps the divider's space.
        if ((position + 1) == sales.size()) {
            view0.setVisibility(View.INVISIBLE);
        } else {
            view0.setVisibility(View.VISIBLE);
        }

        return currentView;
    }
}
