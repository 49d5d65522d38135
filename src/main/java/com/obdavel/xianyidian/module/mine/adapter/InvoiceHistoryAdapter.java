/*
 * Feeds a list with invoice request rows: addReceipts appends pages of ReceiptInfo records,
 * getView binds each record's amount, creation time and state into a recycled row, and a tap on a
 * row's content area opens the invoice detail screen for that receipt. The adapter itself is the
 * click listener for every row, and the receipt id travels from getView to onClick through the
 * content view's tag. The context must be an Activity, because onClick casts it to start the next
 * screen.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.model.params.ReceiptListModel;
import com.obdavel.xianyidian.module.mine.invoice.InvoiceDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryAdapter extends BaseAdapter implements View.OnClickListener{


    private Context context;

    private List<ReceiptListModel.ReceiptInfo> receipts;
    /**
     * Holds only the receipt bound most recently by getView, so it does not identify a tapped row;
     * onClick reads the id from the view tag instead.
     */
    private ReceiptListModel.ReceiptInfo currentReceipt;
    public InvoiceHistoryAdapter(Context context){
        this.context = context;
    }

    /**
     * Creates the list on the first call and appends after that, so each call adds a further page;
     * the argument must not be null, because addAll needs a collection.
     */
    public void addReceipts(List<ReceiptListModel.ReceiptInfo> receipts){
        if(this.receipts == null){
            this.receipts = new ArrayList<>();
        }
        this.receipts.addAll(receipts);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return receipts == null ? 0 : receipts.size();
    }

    @Override
    public Object getItem(int position) {
        return receipts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InvoiceHistoryHolder holder ;
        // Child views are looked up once per inflated row and kept in the holder tag. The click
        // listener is also attached only here, because the listener is the adapter itself and
        // stays valid when the row is reused.
        if(convertView == null) {
            convertView = View.inflate(context, R.layout.item_invoice_history, null);
            holder = new InvoiceHistoryHolder();
            holder.content = (LinearLayout) convertView.findViewById(R.id.ll_content);
            holder.money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.desc = (TextView) convertView.findViewById(R.id.tv_des);
            convertView.setTag(holder);
            holder.content.setOnClickListener(this);
        }else{
            holder = (InvoiceHistoryHolder)convertView.getTag();
        }
        currentReceipt = receipts.get(position);
        if(currentReceipt != null){
            // The receipt id is tagged again on every bind, so a recycled row carries the id of
            // the receipt it now shows.
            holder.content.setTag(currentReceipt.receipt_id);
            holder.money.setText(currentReceipt.money + "元");
            holder.time.setText(TimeUtils.formatTime(currentReceipt.create_time));
            // Each state from 0 to 5 sets both the short status label and the longer description;
            // state 2 appends the express number and state 3 appends the signer's name.
            switch (currentReceipt.state){
                //待审核,待开票,发票中,已发出,已拒绝,退票已处理
                case 0:
                    holder.status.setText("待审核");
                    holder.desc.setText("待审核");
                    break;
                case 1:
                    holder.status.setText("待开票");
                    holder.desc.setText("发票待出,发出后会短信通知您");
                    break;
                case 2:
                    holder.status.setText("发票中");
                    holder.desc.setText("发票已发出,单号为"+currentReceipt.express_nums);
                    break;
                case 3:
                    holder.status.setText("已发出");
                    holder.desc.setText("已签收,签收人是:["+currentReceipt.user_man+"]");
                    break;
                case 4:
                    holder.status.setText("已拒绝");
                    holder.desc.setText("您的发票信息有误，已拒绝");
                    break;
                case 5:
                    holder.status.setText("退票已处理");
                    holder.desc.setText("您的退票已处理，请留意查看");
                    break;
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_content:
                // This tag holds the receipt id set in getView, and it is passed on as the
                // receipt_id extra.
                String receipt_id = (String)view.getTag();
                ActivityUtils.startActivityWithSlide((Activity)context,new Intent(context, InvoiceDetailActivity.class).putExtra("receipt_id",receipt_id));
                break;
        }
    }
    static class InvoiceHistoryHolder{
        public LinearLayout content;
        public TextView money;
        public TextView time;
        public TextView status;
        public TextView desc;
    }
}
