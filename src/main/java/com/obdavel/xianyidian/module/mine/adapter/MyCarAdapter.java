/*
 * Shows the user's cars as a list of rows with a logo, a brand and a model. setCars swaps in a new
 * list and refreshes the view. getView reuses row views through a holder kept in each view's tag
 * and fills the row from the car at that position, loading the logo asynchronously through
 * ImageLoader.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.model.params.MyCarListModel;

import java.util.List;

public class MyCarAdapter extends BaseAdapter{
    private Context context;

    private List<MyCarListModel.MyCarModel> cars;

    public MyCarAdapter(Context context){
        this.context = context;
    }

    public void setCars(List<MyCarListModel.MyCarModel> cars){
        // The given list is held by reference, not copied, so changes the caller makes to it show
        // after the next refresh; null gives an empty list.
        this.cars = cars;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cars == null ? 0 : cars.size();
    }

    @Override
    public Object getItem(int position) {
        return cars.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyCarHolder holder;
        // Views are looked up only when a row is inflated, and after that they are reused from the
        // holder.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_car,null);
            holder = new MyCarHolder();
            holder.logo = (ImageView) convertView.findViewById(R.id.iv_logo);
            holder.brand = (TextView) convertView.findViewById(R.id.tv_brand);
            holder.modelName = (TextView) convertView.findViewById(R.id.tv_model);
            convertView.setTag(holder);
        }else{
            holder = (MyCarHolder)convertView.getTag();
        }
        MyCarListModel.MyCarModel car = cars.get(position);
        if(car != null){
            // Empty fields are cleared, so a recycled row does not keep the previous
            // car's text or image for those fields.
            if (!TextUtils.isEmpty(car.logo)) {
                ImageLoader.getInstance().displayImage(car.logo, holder.logo, ImageOptions.DEFAULT_OPTIONS);
            } else {
                // Cancelling first stops a pending load for the previous car from filling the
                // recycled view after it has been cleared.
                ImageLoader.getInstance().cancelDisplayTask(holder.logo);
                holder.logo.setImageDrawable(null);
            }
            if(!TextUtils.isEmpty(car.name)){
                holder.brand.setText(car.name);
            } else {
                holder.brand.setText("");
            }
            if(!TextUtils.isEmpty(car.modelname)){
                holder.modelName.setText(car.modelname);
            } else {
                holder.modelName.setText("");
            }
        }
        return convertView;
    }

    class MyCarHolder{
        ImageView logo;
        TextView brand;
        TextView modelName;
    }
}
