/*
 * Shows car models by name. setCarModels swaps in a whole new list, and rows are read straight
 * from it.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.CarBrandListModel;

import java.util.List;

/**
 * The models of the chosen brand, one name per row.
 */
public class CarModelAdapter extends BaseAdapter {

    private Context context;

    private List<CarBrandListModel.CarModel> carModels;

    public CarModelAdapter(Context context) {
        this.context = context;
    }

    public void setCarModels(List<CarBrandListModel.CarModel> carModels) {
        // The caller's list is kept by reference, not copied, so later changes to it appear on the
        // next redraw.
        this.carModels = carModels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Until a list is set, or after null is set, the adapter has no rows, so the list never
        // calls getView or getItem on a null list.
        return carModels == null ? 0 : carModels.size();
    }

    @Override
    public Object getItem(int position) {
        return carModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching to it, so the row gets its layout
            // parameters from the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_model, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(carModels.get(position).modelname);
        return convertView;
    }
}
