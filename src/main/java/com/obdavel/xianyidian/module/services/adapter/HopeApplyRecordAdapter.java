/*
 * Shows a growing list of application records, one row each with address, formatted creation time,
 * a type icon and a status label. addRecords appends each page to the list and does not replace
 * what is there. getView reuses convertView through a RecordViewHolder. It then sets a click on
 * the row root that opens ApplyAddressActivity with the record's latitude, longitude and, when
 * present, its address. The context must be an Activity, because the click handler casts it to
 * start the screen with a slide transition.
 */
package com.obdavel.xianyidian.module.services.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.model.params.HopeApplyRecordListModel.HopeApplyRecordModel;
import com.obdavel.xianyidian.module.pilemap.activity.ApplyAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class HopeApplyRecordAdapter extends BaseAdapter{

	private Context context;
	private List<HopeApplyRecordModel> records;
	
	public HopeApplyRecordAdapter(Context context){
		this.context = context;
	}
	
	public void addRecords(List<HopeApplyRecordModel> recordList){
		// The list is created on the first call; passing a null list throws at addAll.
		if (records == null) {
			records = new ArrayList<HopeApplyRecordModel>();
		}
		records.addAll(recordList);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return records == null ? 0 : records.size();
	}

	@Override
	public Object getItem(int position) {
		// Throws if addRecords has never run, because records is still null.
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(this.context,
					R.layout.item_hope_apply_record, null);
			holder = new RecordViewHolder();
			holder.root = (LinearLayout) convertView.findViewById(R.id.ll_root);
			holder.address = (TextView) convertView.findViewById(R.id.tv_address);
			holder.typeIcon = (ImageView) convertView.findViewById(R.id.iv_type);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.status = (TextView) convertView.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		} else {
			// The holder was stored as the tag when this row was first inflated, so recycling
			// skips the view lookups.
			holder = (RecordViewHolder) convertView.getTag();
		}
		
		final HopeApplyRecordModel hopeApplyRecordInfo = records.get(position);
		// A null entry skips all binding for this row.
		if (hopeApplyRecordInfo != null) {
			// A new listener is set on every bind and replaces the one from the row's previous
			// record, so a recycled row opens the record now at this position.
			holder.root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, ApplyAddressActivity.class);
					intent.putExtra("latitude", hopeApplyRecordInfo.latitude);
					intent.putExtra("longitude", hopeApplyRecordInfo.longitude); 
					// Without a non-empty address the intent carries no address extra at all.
					if (!TextUtils.isEmpty(hopeApplyRecordInfo.community_detail)) {
						intent.putExtra("address", hopeApplyRecordInfo.community_detail);
					}
					ActivityUtils.startActivityWithSlide((Activity)context, intent);
				}
			});
			
			// The address is cleared explicitly so a recycled row never keeps the previous
			// record's text.
			if (!TextUtils.isEmpty(hopeApplyRecordInfo.community_detail)) {
				holder.address.setText(hopeApplyRecordInfo.community_detail);
			}else {
				holder.address.setText("");
			}
			holder.time.setText(TimeUtils.formatTime(hopeApplyRecordInfo.create_time));
			// Only types 0 and 1 set an icon; any other value leaves the ImageView unchanged.
			switch((int) hopeApplyRecordInfo.type){
			case 0:
				holder.typeIcon.setImageResource(R.drawable.lv_peoples);
				break;
			case 1:
				holder.typeIcon.setImageResource(R.drawable.lv_enterprise);
				break;
			}
			
			// Only states 0, 1 and 2 write the status text; other values leave it unchanged.
			switch((int) hopeApplyRecordInfo.state){
			case 0:
				holder.status.setText("");
				break;
			case 1:
				holder.status.setText("");
				break;
			case 2:
				holder.status.setText("");
				break;
			}
			
		}
		
		return convertView;
	}
	
	/**
	 * Being static, the holder keeps no reference to the adapter.
	 */
	static class RecordViewHolder { 
		public LinearLayout root;
		public TextView address;
		public ImageView typeIcon;
		public TextView time;
		public TextView status;
     }
}
