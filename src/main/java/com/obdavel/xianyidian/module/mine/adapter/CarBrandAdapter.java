/*
 * Lists car brands, each row showing a logo loaded through the shared ImageLoader and the brand
 * name, with a letter header shown only on the first row of each letter group. Brands arrive in
 * batches through addBrands and are kept in one growing list. getView and getPositionForLetter
 * both scan that same list, so each header lands on a group's first row only if the brands are
 * already ordered by letter. getPositionForLetter and getLetterAt offer the same letter lookup to
 * outside callers.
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
import com.obdavel.xianyidian.model.params.CarBrandListModel;

import java.util.ArrayList;
import java.util.List;

public class CarBrandAdapter extends BaseAdapter {

	private Context context;
	
	private String editId ;
	
	private List<CarBrandListModel.CarBrandModel> brands;
	
	private int type;
	
	public CarBrandAdapter(Context context,int type,String editId){
		this.context = context;
		this.type = type;
		this.editId = editId;
	}
	
	/**
	 * Appends rather than replaces, creating the list on the first call; the batch must not be
	 * null, because addAll throws on it.
	 */
	public void addBrands(List<CarBrandListModel.CarBrandModel> brands){
		if(this.brands == null)
			this.brands = new ArrayList<CarBrandListModel.CarBrandModel>();
		this.brands.addAll(brands);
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
		return 0;
	}

	/**
	 * When convertView is given, its stored ViewHolder is reused, so the four findViewById calls
	 * run once per inflated row rather than once per bind.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_car_brand,null);
			holder = new ViewHolder();
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.logoView = (ImageView) convertView.findViewById(R.id.iv_logo);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		CarBrandListModel.CarBrandModel model = brands.get(position);
		if(model != null){
			ImageLoader.getInstance().displayImage(model.logo, holder.logoView,ImageOptions.carBrandLogo);
			if(!TextUtils.isEmpty(model.name))
				holder.nameView.setText(model.name);
			else
				holder.nameView.setText("");
			// A null chr gives a section of -1, which no position matches, so the header is
			// hidden.
			if(!TextUtils.isEmpty(model.chr))
				holder.titleView.setText(model.chr);
			//获取该首字母第一次出现的位置
			int section = model.chr == null ? -1 : getPositionForLetter(model.chr);
						
			//如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
			if(position == section){
				// The header shows only on the row that is first with its letter. For letters A,
				// A, B, rows 0 and 2 show headers, and row 1 hides its own, which a recycled view
				// could otherwise keep visible.
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText(model.chr);
			}else{
				holder.titleView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * Scans from the top and returns the first index whose chr equals letter, or -1 when none does
	 * or the list is empty; letter must be non-null because equals is called on it.
	 */
	public int getPositionForLetter(String letter) {
		for (int i = 0; i < getCount(); i++) {
			if (letter.equals(brands.get(i).chr)) {
				return i;
			}
		}
		return -1;
	}

	public String getLetterAt(int pos){
		return brands.get(pos).chr;
	}
	
	class ViewHolder {
		LinearLayout contentLayout;
		TextView titleView;
		TextView nameView;
		ImageView logoView;
	}

}
