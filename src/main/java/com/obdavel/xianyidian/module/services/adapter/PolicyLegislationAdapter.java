/*
 * Shows a growing list of policy and legislation items, one row each with title, time and an
 * optional picture loaded through Universal Image Loader. addItems creates the list on first use
 * and appends each page to it. getView reuses convertView, looks up the child views through
 * ViewFinder on every call, and binds the item at that position.
 */
package com.obdavel.xianyidian.module.services.adapter;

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
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.params.PolicyLegislationListItemModel;

import java.util.ArrayList;
import java.util.List;

public class PolicyLegislationAdapter extends BaseAdapter {

	private Context context;

	private List<PolicyLegislationListItemModel> items;

	public PolicyLegislationAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Passing a null list throws at addAll; the list itself is created on the first call.
	 */
	public void addItems(List<PolicyLegislationListItemModel> items) {
		if (this.items == null) {
			this.items = new ArrayList<PolicyLegislationListItemModel>();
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
		// Throws if addItems has never run, because items is still null.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating against the parent with attachToRoot false applies the layout params the
			// list expects without attaching the row; the list attaches it itself.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_policy_legislation, parent, false);
		}

		ImageView imgRight = ViewFinder.find(convertView, R.id.pic_imageview);
		TextView tvTitle = ViewFinder.find(convertView, R.id.tv_title);
		TextView tvTime = ViewFinder.find(convertView, R.id.tv_date);

		PolicyLegislationListItemModel item = items.get(position);

		// With an empty url no load is started, and the ImageView keeps whatever image it already
		// holds.
		if (!TextUtils.isEmpty(item.image_url)){
			ImageLoader.getInstance().displayImage(item.image_url, imgRight, ImageOptions.policyPicOptions);
		}
		tvTitle.setText(item.title);
		tvTime.setText(item.time);
		return convertView;
	}
}
