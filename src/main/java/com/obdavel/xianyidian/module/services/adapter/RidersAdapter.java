/*
 * Shows a growing list of rider activities, one row each with a banner, title, date range and
 * state badge. getView first stores the current row's state icon and state text views in fields.
 * showState then writes through those fields, so it only works right when called after getView has
 * set them for the same row. Banners load through Glide with a centre crop.
 */
package com.obdavel.xianyidian.module.services.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.params.RidersListItemModel;
import com.obdavel.xianyidian.sdk.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class RidersAdapter extends BaseAdapter {
	
	private Context context;
	
	private List<RidersListItemModel> items;

	/**
	 * The state views of the row being bound at the moment; overwritten on every getView call.
	 */
	private ImageView stateIcon;

	private TextView stateValue;
	
	public RidersAdapter(Context context){
		this.context = context;
	}
	
	/**
	 * Pages are appended; the list is created on the first call, and a null argument throws at
	 * addAll.
	 */
	public void addItems(List<RidersListItemModel> items) {
		if (this.items == null) {
			this.items = new ArrayList<RidersListItemModel>();
		}
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.riders_active, parent, false);
		}
		
		stateIcon = (ImageView)ViewFinder.find(convertView, R.id.img_state);
		stateValue = (TextView) ViewFinder.find(convertView, R.id.tv_state_value);
		ImageView imgActive = ViewFinder.find(convertView, R.id.img_active);
		TextView tvTitle = ViewFinder.find(convertView, R.id.tv_title);
		TextView tvTime = ViewFinder.find(convertView, R.id.tv_time);
		
		RidersListItemModel item = items.get(position);
		
		if (!TextUtils.isEmpty(item.banurl)){
			// With an empty banner url no load is started, and the ImageView keeps its current
			// image.
			Glide.with(context).load(item.banurl).centerCrop().into(imgActive);
		}
		tvTitle.setText(item.title);
		// Both timestamps are multiplied by 1000 before formatting, so a start_time of 60 reaches
		// formatDate as 60000.
		tvTime.setText("" + TimeUtils.formatDate(item.start_time * 1000) + "" + TimeUtils.formatDate(item.end_time * 1000));
		// setScaleX only exists from API 11, so older devices skip it. Otherwise the title is
		// reset to normal width and the time is stretched 5 percent wider.
		if (Build.VERSION.SDK_INT >= 11){
			tvTitle.setScaleX(1.0f);
			tvTime.setScaleX(1.05f);
		}
		
		// States 0, 1 and 2 each get their own icon, and any other value falls back to the look of
		// state 1. The badge is 27 dp wide for state 0 and 37 dp for the rest.
		switch(item.state) {			// 活动状态，0：已结束，1：进行中
		case 0: 
			showState(R.drawable.end, "", 27);
			break;
		case 1:
			showState(R.drawable.hot, "", 37);
			break;
		case 2:
			showState(R.drawable.prepare_hot, "", 37);
			break;
		default:
			showState(R.drawable.hot, "", 37);
			break;
		}
		
		return convertView;
	}

	/** 显示活动状态 */
	private void showState(int imgId, String content, int widthDP) {

		// The badge icon is set as the background, not the image source.
		stateIcon.setBackgroundResource(imgId);
		ViewGroup.LayoutParams lp = stateValue.getLayoutParams();
		// DensityUtil turns the dp width into pixels so the badge keeps the same physical size on
		// different screen densities.
		lp.width = DensityUtil.dpToPx(context, widthDP);
		// Writing the params back is what makes the view apply the new width; changing the params
		// object alone does not request a new layout.
		stateValue.setLayoutParams(lp);
		stateValue.setGravity(Gravity.CENTER);
		stateValue.setText(content);
	}
}
