/*
 * Lists notice messages with time, title and body, and opens a message's url in the in-app browser
 * through PageRouter when its row is tapped. addMessages appends messages in batches, and getView
 * binds each row by position through bindMessage.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.params.NoticeMessagesModel;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;

import java.util.List;

public class NotificationMessageAdapter extends BaseAdapter {

	/**
	 * After the first addMessages call this is the caller's own list object, so later batches are
	 * added into it.
	 */
	private List<NoticeMessagesModel.NoticeMsg> messages;
	
	private Context context;
	
	public NotificationMessageAdapter(Context mContext){
		this.context = mContext;
	}
	
	@Override
	public int getCount() {
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_notification_message, null);
		}
		bindMessage(convertView, position);
		return convertView;
	}
	
	private void bindMessage(View convertView, int position){
		final NoticeMessagesModel.NoticeMsg msg = messages.get(position);
		
		TextView timeView = ViewFinder.find(convertView, R.id.message_time);
		// create_time holds seconds as a decimal string; Long.parseLong throws
		// NumberFormatException if the string is not numeric. The result is scaled to
		// milliseconds, e.g. "1500000000" becomes 1500000000000.
		timeView.setText(TimeUtils.formatDateTime(Long.parseLong(msg.create_time) * 1000));
		
		TextView titleView = ViewFinder.find(convertView, R.id.message_title);
		titleView.setText(msg.title);
		
		TextView contentView = ViewFinder.find(convertView, R.id.message_content);
		contentView.setText(msg.info);
		
		View contentLayout = ViewFinder.find(convertView, R.id.message_content_layout);
		// Rows without a url do nothing when tapped. context must be an Activity, because it is
		// cast for navigation.
		contentLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!TextUtils.isEmpty(msg.url)){
					PageRouter.navigateToBrowser((Activity)context, msg.title, msg.url);
				}
			}
		});
	}
	
	public void addMessages(List<NoticeMessagesModel.NoticeMsg> data){
		if(messages != null){
			messages.addAll(data);
		}else{
			messages = data;
		}
		notifyDataSetChanged();
	}
}
