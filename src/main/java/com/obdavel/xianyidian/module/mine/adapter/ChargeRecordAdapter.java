/*
 * Feeds a list of charge bills into item_my_record rows and turns each row's action button into a
 * route to commenting, a pay detail screen or a pay choice sheet. Bills are appended with addBills
 * and emptied with clearBills. getView binds one bill at a time by storing its row views and the
 * bill in shared fields, which the private update and label helpers then read. Those helpers are
 * therefore only meaningful during a getView call. Clicks look the bill up again by position when
 * they happen, instead of using the shared field.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.model.params.RecordListModel;
import com.obdavel.xianyidian.module.mine.activity.RecordPayDetailActivity;
import com.obdavel.xianyidian.module.pay.PaymentManager;
import com.obdavel.xianyidian.module.pay.activity.DefaultPaySetingActivity;
import com.obdavel.xianyidian.module.pilemap.activity.CommentPileActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.ChargeRecordActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NewApi", "ResourceAsColor"})
public class ChargeRecordAdapter extends BaseAdapter {
	// Null until the first addBills or clearBills; getCount treats null as zero rows.
	private List<RecordListModel.BillInfo> bills;
	// These hold the views of whichever row getView is binding at the moment and are overwritten
	// on every call.
	private TextView statusText, complainText, actionText, levelText, chargeTimeText;
	private LinearLayout contentView;
	private ActionSheetDialog actionSheet;
	// Set in getView and read by updateActionState and updateComplainState; it is not the clicked
	// bill, which RecordClickListener fetches itself.
	private RecordListModel.BillInfo currentBill;
	private ChargeRecordActivity activity;
	public ChargeRecordAdapter(ChargeRecordActivity activity) {
		this.activity = activity;
	}

	// Appends rather than replaces, so a caller loading the next page just passes that page; call
	// clearBills first for a fresh list.
	public void addBills(List<RecordListModel.BillInfo> bills) {
		if (this.bills == null) {
			this.bills = new ArrayList<RecordListModel.BillInfo>();
		}
		this.bills.addAll(bills);
		this.notifyDataSetChanged();
	}

	// Does not call notifyDataSetChanged, so the list view keeps its old rows until the next
	// addBills refreshes it.
	public void clearBills() {
		if (this.bills == null) {
			this.bills = new ArrayList<RecordListModel.BillInfo>();
		}
		this.bills.clear();
	}

	public List<RecordListModel.BillInfo> getBills() {
		return this.bills;
	}

	@Override
	public int getCount() {

		return bills == null ? 0 : bills.size();
	}

	@Override
	public Object getItem(int position) {

		// Unlike getCount, this throws if no bills have been added yet, because bills is still
		// null.
		return bills.get(position);
	}


	@Override
	public long getItemId(int position) {

		return position;
	}
	


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Rows are recycled, so every view that varies by bill must be set below on every call,
		// including hiding it.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_my_record, parent,false);
		}
		
		TextView title = ViewFinder.find(convertView, R.id.tv_title);
		ImageView carrLogo = ViewFinder.find(convertView, R.id.img_carr_logo);
		RoundedImageView site = ViewFinder.find(convertView, R.id.img_site);
		TextView money = ViewFinder.find(convertView, R.id.tv_money);
		TextView timeTV = ViewFinder.find(convertView, R.id.tv_time);
		statusText = ViewFinder.find(convertView, R.id.tv_status_flag);
		actionText = ViewFinder.find(convertView, R.id.tv_action);
		contentView = ViewFinder.find(convertView, R.id.rl_content_view);
		levelText = ViewFinder.find(convertView, R.id.tv_charge_level);
		chargeTimeText = ViewFinder.find(convertView, R.id.tv_charge_time);
		complainText = ViewFinder.find(convertView, R.id.tv_complain);
		// Must be assigned before the helper calls below, which read this field.
		currentBill = bills.get(position);
		Glide.with(activity).load(currentBill.station_pic).placeholder(R.drawable.pile_placeholder).into(site);
		Glide.with(activity).load(currentBill.carrier_icon).placeholder(R.drawable.carrier_logo_s).into(carrLogo);
		title.setText(currentBill.title);
		levelText.setText("充电电量 "+currentBill.electory + " 度");
		// cost_time is cast to int before formatting, so any fractional part is dropped.
		chargeTimeText.setText("充电耗时" + TimeUtils.formatDuration((int)currentBill.cost_time));

		// An empty money string shows as 0; otherwise it is parsed and shown with two decimals,
		// e.g. "12.5" becomes "¥ 12.50".
		money.setText("¥ " + (TextUtils.isEmpty(currentBill.money) ? 0 : String.format("%.2f", Double.valueOf(currentBill.money))));
		// date is in seconds; it is cast to long before multiplying by 1000, so the millisecond
		// value cannot overflow int.
		timeTV.setText(TimeUtils.formatDate((long) currentBill.date * 1000));
		// Status 2 and 4 both get a grey #999999 label; every other status, including unknown
		// ones, gets the red #c32929 label.
		if(currentBill.status == 2){
			setStatusLabel("已支付", Color.parseColor("#999999"));
		}else if(currentBill.status == 4){
			setStatusLabel("已退款", Color.parseColor("#999999"));
		}else{
			setStatusLabel("未支付", Color.parseColor("#c32929"));
		}

		//去支付或者去评价按钮显示
		updateActionState();
		// Runs after updateActionState, and both set the content background, so when a complaint
		// label shows, its white background wins.
		updateComplainState();
		// A new listener per bind ties the button to this row's position, replacing the listener
		// from the row's previous use.
		actionText.setOnClickListener(new RecordClickListener(position));

		return convertView;
	}

	// A finish flag of 2 counts as finished even when is_complain is not 1; a finish flag of 1
	// counts only together with is_complain 1.
	private void updateComplainState() {
		//申诉完成
	if((currentBill.is_complain == 1 && currentBill.is_complain_finish == 1) || (currentBill.is_complain_finish == 2)){
			setComplainLabel("申诉完成", activity.getString(R.string.main_color));
		}else if(currentBill.is_complain == 1){
			setComplainLabel("申诉中", activity.getString(R.string.main_color));
		}else{
			// Hidden explicitly because a recycled row may still show a label from another bill.
			complainText.setVisibility(View.GONE);
		}
	}

	// A paid bill shows the comment button only while not yet commented; every other status shows
	// the pay button on a light tinted background.
	private void updateActionState() {
		//已支付（待评价）
		if(currentBill.status == 2){
			//已评价（不显示）
			if(currentBill.is_comment == 1){
				actionText.setVisibility(View.GONE);
			}else{//未评价
				setActionLabel("去评价", activity.getString(R.string.main_color), "#ffffff");
			}
		}else{
			setActionLabel("去支付", activity.getString(R.string.main_color), "#ffefe5");
		}
	}


	private void setStatusLabel(String msg, int color) {

		statusText.setText(msg);
		statusText.setTextColor(color);
	}

	// The text colour arrives as a string and is parsed with Color.parseColor; callers pass it
	// from a string resource.
	private void setComplainLabel(String msg, String tv_color) {

		complainText.setVisibility(View.VISIBLE);
		complainText.setText(msg);
		complainText.setTextColor(Color.parseColor(tv_color));
		contentView.setBackgroundColor(Color.parseColor("#ffffff"));
	}

	private void setActionLabel(String msg, String tv_color, String rl_color) {
		actionText.setVisibility(View.VISIBLE);
		actionText.setText(msg);
		actionText.setTextColor(Color.parseColor(tv_color));
		actionText.setBackgroundResource(R.drawable.bg_round_corner_red);
		contentView.setBackgroundColor(Color.parseColor(rl_color));
	}


	// Keeps only the position; the bill is read from bills at click time.
	class RecordClickListener implements View.OnClickListener {

		int position;

		public RecordClickListener(int position) {
			super();
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			RecordListModel.BillInfo currentBill = bills.get(position);

			int status = currentBill.status;

			// A paid bill that is already commented does nothing on click; its button is hidden in
			// that case anyway.
			if(status == 2){//已支付（去评价）
				if(currentBill.is_comment == 0) {//未评价
					CommentPileActivity.start(activity, currentBill);
				}
			}else {
				// A to_pay value of 1 opens the detail screen with the bill as the BillInfo extra;
				// any other value shows the pay choice sheet.
				if(currentBill.to_pay == 1) {
					ActivityUtils.startActivityWithSlide(activity, new Intent(activity, RecordPayDetailActivity.class).putExtra("BillInfo", currentBill));
				}else {
					showPayChoices(currentBill);
				}
			}

		}
	}

	// The dialog is stored in actionSheet so the callback can dismiss it; each call replaces the
	// field.
	private void showPayChoices(final RecordListModel.BillInfo bill) {
//弹出支付方式
		actionSheet = new ActionSheetDialog(null, null, "取消",
				new String[] { "去支付", "更换支付方式"}, null, activity,
				ActionSheetDialog.DialogStyle.ActionSheet,
				new IndexedResultCallback() {

					@Override
					public void onIndexedResult(Object result, int flag) {
						// Index 0 sets the static repay flag on ChargeRecordActivity before
						// creating PaymentManager, then logs a re_pay event. Index 1 opens the pay
						// settings screen with isFromRepay 1. Other indexes leave the sheet open.
						if(flag == 0){
							ChargeRecordActivity.isRepay = true;
							RecordListModel.BillInfo billinfo = bill;

							new PaymentManager(activity,billinfo);

							MobclickAgent.onEvent(activity,"re_pay");

							actionSheet.dismiss();
						}else if(flag == 1){
							//进入设置界面
							ActivityUtils.startActivityWithSlide(activity, new Intent(activity, DefaultPaySetingActivity.class).putExtra("isFromRepay", 1));
							actionSheet.dismiss();
						}

					}

				});
		actionSheet.show();
	}

}
