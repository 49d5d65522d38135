/*
 * Fills the car model list of PurchaseCarModelActivity, one row each with the model name, a price
 * text in 万 and the model picture. addModels appends entries in order, so row positions follow
 * that order. Rows are recycled, and their views are looked up again on each bind.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavel.xianyidian.common.util.StringUtils;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.params.GetPurchaseCarModelModel;
import com.obdavel.xianyidian.presenter.animation.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型适配器
 */

public class PurchaseCarModelAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until addModels first runs; getCount reports 0 in that case.
     */
    private List<GetPurchaseCarModelModel.CarBrandModel> models;

    public PurchaseCarModelAdapter(Context context) {
        this.context = context;
    }

    public void addModels(List<GetPurchaseCarModelModel.CarBrandModel> lists) {
        if (models == null) {
            models = new ArrayList<>();
        }
        // Appends to any rows already present, so each call grows the list.
        models.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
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
            currentView = inflater.inflate(R.layout.item_purchase_car_model, parent, false);
        }

        ImageView imageView = (ImageView) ViewFinder.find(currentView, R.id.iv_logo);
        TextView title = (TextView) ViewFinder.find(currentView, R.id.tv_name);
        TextView money = (TextView) ViewFinder.find(currentView, R.id.tv_money);

        GetPurchaseCarModelModel.CarBrandModel carModel = models.get(position);
        title.setText(carModel.model_name);
        // min "12" with max "20" gives "12万~20万"; min "12" with max empty gives "12万". The last
        // branch runs whenever min is empty, whatever max holds, so min empty with max "20" gives
        // "20万".
        if (!StringUtils.isEmpty((CharSequence) carModel.min_money) && !StringUtils.isEmpty((CharSequence) carModel.max_money)) {
            money.setText(carModel.min_money + "万~" + carModel.max_money + "万");
        } else if (!StringUtils.isEmpty((CharSequence) carModel.min_money)) {
            money.setText(carModel.min_money + "万");
        } else {
            money.setText(carModel.max_money + "万");
        }
        // The picture is requested only when a URL is present.
        if (carModel.model_pic_url != null) {
            ImageLoader2.getInstance().displayImage(context, carModel.model_pic_url, imageView, R.drawable.pile_placeholder);
        }

        return currentView;
    }
}
