/*
 * Lists payment and refund messages, picking one of two row layouts by message status and filling
 * each row according to that status. getItemViewType puts deposit refunds and deposit payments on
 * the deposit layout and every other status on the standard one. Because getViewTypeCount reports
 * two types, the list hands back only a convertView inflated for the same type, and bindMessage
 * relies on this when it looks up views by id. bindMessage formats time, title, payment method,
 * charging details and amount through getPayTypeName and formatCostTime, and for complaint and
 * payment statuses it attaches a click that opens the complaint or the bill detail.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.params.TransactionMessageModel;
import com.obdavel.xianyidian.module.mine.activity.ComplainProcessActivity;
import com.obdavel.xianyidian.module.mine.activity.RecordDetailActivity;

import java.util.List;

public class TransactionMessageAdapter extends BaseAdapter {

	/**
	 * Null until the first addMessages call; after that it is the caller's own list object, and
	 * later batches are added into it.
	 */
	private List<TransactionMessageModel.TransactionMsg> messages;
	
	private Context context;
	
	public TransactionMessageAdapter(Context mContext){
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
	
	/**
	 * Must match the values getItemViewType returns, which are only 0 and 1.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// The list calls this for each position before getView. It needs messages to be non-null,
		// which holds whenever getCount is above zero.
		TransactionMessageModel.TransactionMsg msg = messages.get(position);
		switch(msg.status){
		case 5://押金退款
		case 6://押金缴纳
			return 1;
		default:
			return 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// Inflates only when no row is recycled, since a recycled convertView already matches
			// this position's type. A null root means the layout's root size parameters are not
			// applied.
			switch(getItemViewType(position)){
			case 0:
				convertView = LayoutInflater.from(context).inflate(R.layout.item_transaction_message, null);
				break;
			case 1:
				convertView = LayoutInflater.from(context).inflate(R.layout.item_transaction_message_for_deposit, null);
				break;
			}
		}
		bindMessage(convertView, position);
		return convertView;
	}
	
	private void bindMessage(View convertView, int position){
		final TransactionMessageModel.TransactionMsg msg = messages.get(position);
		
		// Statuses 11, 12, 13, 2 and 4 use the standard layout and fill all six text views.
		// Statuses 5 and 6 use the deposit layout and set only time, title, content and payment.
		switch(msg.status){
		case 11://投诉中
			TextView timeView = ViewFinder.find(convertView, R.id.message_time);
			// date holds seconds; the long literal 1000L keeps the product in long arithmetic
			// before it is formatted as milliseconds.
			timeView.setText(TimeUtils.formatDateTime(msg.date * 1000L));
			
			TextView titleView = ViewFinder.find(convertView, R.id.message_title);
			// Complaint and payment rows use a fixed title, and the message's own title goes on
			// the content line.
			titleView.setText("申诉处理中");
			
			TextView contentView = ViewFinder.find(convertView, R.id.message_content);
			contentView.setText(msg.title);
			
			TextView paymentView = ViewFinder.find(convertView, R.id.message_payment);
			// The same line is labelled 付款方式 for payments, 退款方式 for refunds and 缴纳方式 for deposit
			// payments.
			paymentView.setText("付款方式: "+getPayTypeName(msg.payType));
			
			TextView chargingInfoView = ViewFinder.find(convertView, R.id.message_charging_info);
			// Charging rows show the energy amount in 度, followed by the duration from
			// formatCostTime.
			chargingInfoView.setText("充电"+msg.electory+"度 耗时"+formatCostTime(msg.cost_time));
			
			TextView moneyView = ViewFinder.find(convertView, R.id.message_money);
			moneyView.setText("合计: ¥" + msg.money);
			
			// Rows in complaint states open the complaint by bill_id. Status 2 opens the bill
			// detail instead, and status 4 clears any listener left from a recycled row.
			View contentLayout = ViewFinder.find(convertView, R.id.message_content_layout);
			contentLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ActivityUtils.startActivityWithSlide((Activity)context, new Intent(context, ComplainProcessActivity.class).putExtra("bill_id", msg.bill_id));
				}
			});
			break;
		case 12://投诉已决定
			timeView = ViewFinder.find(convertView, R.id.message_time);
			timeView.setText(TimeUtils.formatDateTime(msg.date * 1000L));
			
			titleView = ViewFinder.find(convertView, R.id.message_title);
			titleView.setText("申诉退款成功");
			
			contentView = ViewFinder.find(convertView, R.id.message_content);
			contentView.setText(msg.title);
			
			paymentView = ViewFinder.find(convertView, R.id.message_payment);
			paymentView.setText("退款方式: "+getPayTypeName(msg.payType));
			
			// Refund rows show the refund reason where charging rows show energy and duration.
			chargingInfoView = ViewFinder.find(convertView, R.id.message_charging_info);
			chargingInfoView.setText("退款原因: "+msg.reason);
			
			moneyView = ViewFinder.find(convertView, R.id.message_money);
			moneyView.setText("退款金额: ¥" + msg.money);
			
			contentLayout = ViewFinder.find(convertView, R.id.message_content_layout);
			contentLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ActivityUtils.startActivityWithSlide((Activity)context, new Intent(context, ComplainProcessActivity.class).putExtra("bill_id", msg.bill_id));
				}
			});
			break;
		case 13://投诉—协商已回复
			timeView = ViewFinder.find(convertView, R.id.message_time);
			timeView.setText(TimeUtils.formatDateTime(msg.date * 1000L));
			
			titleView = ViewFinder.find(convertView, R.id.message_title);
			titleView.setText("申诉已沟通处理");
			
			contentView = ViewFinder.find(convertView, R.id.message_content);
			contentView.setText(msg.title);
			
			paymentView = ViewFinder.find(convertView, R.id.message_payment);
			paymentView.setText("付款方式: "+getPayTypeName(msg.payType));
			
			chargingInfoView = ViewFinder.find(convertView, R.id.message_charging_info);
			chargingInfoView.setText("充电"+msg.electory+"度 耗时"+formatCostTime(msg.cost_time));
			
			moneyView = ViewFinder.find(convertView, R.id.message_money);
			moneyView.setText("合计: ¥" + msg.money);
			
			contentLayout = ViewFinder.find(convertView, R.id.message_content_layout);
			contentLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ActivityUtils.startActivityWithSlide((Activity)context, new Intent(context, ComplainProcessActivity.class).putExtra("bill_id", msg.bill_id));
				}
			});
			break;
		case 2://缴费成功
			timeView = ViewFinder.find(convertView, R.id.message_time);
			timeView.setText(TimeUtils.formatDateTime(msg.date * 1000L));
			
			titleView = ViewFinder.find(convertView, R.id.message_title);
			titleView.setText("付款成功!");
			
			contentView = ViewFinder.find(convertView, R.id.message_content);
			contentView.setText(msg.title);
			
			paymentView = ViewFinder.find(convertView, R.id.message_payment);
			paymentView.setText("付款方式: "+getPayTypeName(msg.payType));
			
			chargingInfoView = ViewFinder.find(convertView, R.id.message_charging_info);
			chargingInfoView.setText("充电"+msg.electory+"度 耗时"+formatCostTime(msg.cost_time));
			
			moneyView = ViewFinder.find(convertView, R.id.message_money);
			moneyView.setText("合计: ¥" + msg.money);
			
			contentLayout = ViewFinder.find(convertView, R.id.message_content_layout);
			contentLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A paid bill opens its detail screen, passing the record built by toBillInfo.
					ActivityUtils.startActivityWithSlide((Activity)context, new Intent(context, RecordDetailActivity.class).putExtra("record", msg.toBillInfo()));
				}
			});
			break;
		case 4://退款成功
			timeView = ViewFinder.find(convertView, R.id.message_time);
			timeView.setText(TimeUtils.formatDateTime(msg.date * 1000L));
			
			titleView = ViewFinder.find(convertView, R.id.message_title);
			titleView.setText("退款成功!");
			
			contentView = ViewFinder.find(convertView, R.id.message_content);
			contentView.setText(msg.title);
			
			paymentView = ViewFinder.find(convertView, R.id.message_payment);
			paymentView.setText("退款方式: "+getPayTypeName(msg.payType));
			
			chargingInfoView = ViewFinder.find(convertView, R.id.message_charging_info);
			chargingInfoView.setText("退款原因: "+msg.reason);
			
			moneyView = ViewFinder.find(convertView, R.id.message_money);
			moneyView.setText("退款金额: ¥" + msg.money);
			
			contentLayout = ViewFinder.find(convertView, R.id.message_content_layout);
			contentLayout.setOnClickListener(null);
			break;
		case 5://押金退款
			timeView = ViewFinder.find(convertView, R.id.message_time);
			timeView.setText(TimeUtils.formatDateTime(msg.date * 1000L));
			
			titleView = ViewFinder.find(convertView, R.id.message_title);
			titleView.setText("退款成功!");
			
			contentView = ViewFinder.find(convertView, R.id.message_content);
			// Deposit rows build the body from the amount instead of msg.title; with money 99 the
			// line reads [ 保证金 ]成功退款99元.
			contentView.setText("[ 保证金 ]成功退款"+msg.money+"元");
			
			paymentView = ViewFinder.find(convertView, R.id.message_payment);
			paymentView.setText("退款方式: "+getPayTypeName(msg.payType));
			break;
		case 6://押金缴纳
			timeView = ViewFinder.find(convertView, R.id.message_time);
			timeView.setText(TimeUtils.formatDateTime(msg.date * 1000L));
			
			titleView = ViewFinder.find(convertView, R.id.message_title);
			titleView.setText("缴纳成功!");
			
			contentView = ViewFinder.find(convertView, R.id.message_content);
			contentView.setText("[ 保证金 ]成功缴纳"+msg.money+"元");
			
			paymentView = ViewFinder.find(convertView, R.id.message_payment);
			paymentView.setText("缴纳方式: "+getPayTypeName(msg.payType));
			break;
		}
	}
	
	/**
	 * Codes 1 to 4 map to payment method names. Any other code yields an empty string, so the
	 * label shows nothing after its colon.
	 */
	private String getPayTypeName(int payType){
		String payName = "";
		switch(payType){
		case 1:
			payName = "百度钱包";
			break;
		case 2:
			payName = "支付宝";
			break;
		case 3:
			payName = "微信支付";
			break;
		case 4:
			payName = "银联支付";
			break;
		}
		return payName;
	}
	
	/**
	 * costTime is in seconds; the result gives whole hours and the remaining whole minutes,
	 * dropping leftover seconds. For 5430: h = 1, 5430 % 3600 = 1830, m = 1830 / 60 = 30, giving
	 * 1小时30分钟.
	 */
	private String formatCostTime(double costTime){

		int h=(int)(costTime/3600);
		int m=(int)((costTime%3600)/60);

		return h + "小时" + m + "分钟";
	}
	
	
	/**
	 * The first batch becomes the list itself and later batches are appended to it. A later batch
	 * must be non-null, because addAll throws on null.
	 */
	public void addMessages(List<TransactionMessageModel.TransactionMsg> data){
		if(messages != null){
			messages.addAll(data);
		}else{
			messages = data;
		}
		notifyDataSetChanged();
	}
	
}
