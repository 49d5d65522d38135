/*
 * Shows a bill's price breakdown as rows of time price, time used and money. A view holder cached
 * in each row's tag lets recycled rows skip findViewById. The list is passed in once and not
 * changed here.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.RecordListModel;

import java.util.List;

public class CostDetailAdapter extends BaseAdapter {

	public CostDetailAdapter(Context context,
			List<RecordListModel.BillInfo.PriceDesc> prices) {
		super();
		this.context = context;
		this.prices = prices;
	}

	Context context;
	/**
	 * May be null; getCount then reports zero rows and getItem returns null.
	 */
	List<RecordListModel.BillInfo.PriceDesc> prices;

	@Override
	public int getCount() {
		return prices != null ? prices.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return prices != null ? prices.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CostDetailHolder holder;
		if (convertView == null) {
			holder = new CostDetailHolder();
			// Inflated with a null parent, so layout parameters declared on the row's root are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_cost_detail, null);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.chargeTimeText = (TextView) convertView.findViewById(R.id.tv_charge_time);
			holder.moneyText = (TextView) convertView.findViewById(R.id.tv_elect_money);
			convertView.setTag(holder);
		} else {
			holder = (CostDetailHolder) convertView.getTag();
		}

		RecordListModel.BillInfo.PriceDesc moneyDesc = prices.get(position);
		// A null entry leaves a recycled row showing whatever it held before.
		if (moneyDesc != null) {
			// An empty time_price clears the text that a recycled row already had.
			if (!TextUtils.isEmpty(moneyDesc.time_price))
				holder.timeText.setText(moneyDesc.time_price);
			else
				holder.timeText.setText("");

			if (!TextUtils.isEmpty(moneyDesc.time_used)) {
				holder.chargeTimeText.setVisibility(View.VISIBLE);
				holder.chargeTimeText.setText(moneyDesc.time_used);
			} else {
				// Hidden instead of emptied so the row collapses when time_used is empty.
				holder.chargeTimeText.setVisibility(View.GONE);
			}
			holder.moneyText.setText(moneyDesc.money + " 元");
		}

		return convertView;
	}

	static class CostDetailHolder {
		public TextView timeText;
		public TextView chargeTimeText;
		public TextView moneyText;
	}
}
