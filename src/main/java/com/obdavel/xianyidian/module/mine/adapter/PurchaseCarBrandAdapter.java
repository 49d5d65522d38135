/*
 * List adapter for car brands grouped by the letter in each entry's chr field. Each row shows the
 * brand logo and name. The letter header shows only on the first row of its group, which
 * positionOfLetter finds by scanning the list from the start. addBrands appends entries and
 * refreshes the list.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.model.params.GetPurchaseCarModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆品牌
 */

public class PurchaseCarBrandAdapter extends BaseAdapter {

    /**
     * Null until addBrands first runs; getCount treats null as 0 rows.
     */
    private List<GetPurchaseCarModel.CarBrandModel> brands;

    private Context context;

    public PurchaseCarBrandAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the existing entries, keeping duplicates. The argument must be non-null, since
     * addAll throws on null.
     */
    public void addBrands(List<GetPurchaseCarModel.CarBrandModel> lists) {
        if (brands == null) {
            brands = new ArrayList<>();
        }

        brands.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return brands == null ? 0 : brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers cannot tell rows apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, so layout params on the item's root element are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_purchase_car_brand, null);
            viewHolder = new ViewHolder();
            viewHolder.llContent = (LinearLayout) convertView.findViewById(R.id.ll_content);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);
            // The holder is stored as the tag so recycled rows skip the findViewById calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GetPurchaseCarModel.CarBrandModel brand = brands.get(position);
        if (brand != null) {
            ImageLoader.getInstance().displayImage(brand.brand_pic_url, viewHolder.ivLogo, ImageOptions.logoOptions);
            if (!TextUtils.isEmpty(brand.brand_name)) {
                viewHolder.tvName.setText(brand.brand_name);
            } else {
                // The name is cleared so a recycled row does not keep the previous brand's name.
                viewHolder.tvName.setText("");
            }
            if (!TextUtils.isEmpty(brand.chr)) {
                viewHolder.tvTitle.setText(brand.chr);
            }

            // For letters A, A, B the header shows at position 0 (first A), is hidden at 1 (the
            // first A is at 0) and shows at 2. A null chr gives -1, so its header is always
            // hidden.
            if (positionOfLetter(brand.chr) == position) {
                viewHolder.tvTitle.setVisibility(View.VISIBLE);
                viewHolder.tvTitle.setText(brand.chr);
            } else {
                viewHolder.tvTitle.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    class ViewHolder {
        LinearLayout llContent;
        TextView tvTitle;
        TextView tvName;
        ImageView ivLogo;
    }

    //    首字母第一次出现的位置
    public int positionOfLetter(String letter) {
        // Linear scan that skips null entries. It returns -1 for a null letter or a letter with no
        // match, and costs O(n) for every row drawn.
        for (int i = 0; i < getCount(); i++) {
            if (letter != null && brands.get(i) != null && letter.equals(brands.get(i).chr)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Precondition: brands is loaded and position is within range.
     */
    public String getLetter(int position) {
        return brands.get(position).chr;
    }
}
