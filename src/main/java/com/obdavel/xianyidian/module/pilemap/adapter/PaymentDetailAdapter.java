/*
 * Fills a list where each row is a payment method: an icon chosen from the method's name, the name
 * itself, and an optional flow of tag chips for the method's items. getView reuses convertView
 * when one is given and rebinds it every time through bindItem, which finds the views with
 * ViewFinder and picks the icon through getIconResource.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.params.PaymentDetail;
import com.obdavel.xianyidian.module.view.flowlayout.FlowLayout;
import com.obdavel.xianyidian.module.view.flowlayout.TagAdapter;
import com.obdavel.xianyidian.module.view.flowlayout.TagFlowLayout;

import java.util.List;

public class PaymentDetailAdapter extends BaseAdapter {

    private Context context;

    private List<PaymentDetail> paymentDetails;

    public PaymentDetailAdapter(Context context, List<PaymentDetail> data) {
        this.context = context;
        this.paymentDetails = data;
    }

    @Override
    public int getCount() {
        return paymentDetails == null ? 0 : paymentDetails.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_payment_detail, null);
        }
        bindItem(convertView, position);
        return convertView;
    }

    /**
     * Runs on every getView, so each view is reset for the current entry; the tag layout's
     * visibility is set in both branches, so a recycled row does not keep another entry's tags.
     */
    private void bindItem(View convertView, int position) {
        PaymentDetail pd = paymentDetails.get(position);
        ImageView image = (ImageView) ViewFinder.find(convertView, R.id.payment_item_icon);
        TextView text = (TextView) ViewFinder.find(convertView, R.id.payment_item_text);
        TagFlowLayout tfLayout = (TagFlowLayout) ViewFinder.find(convertView, R.id.payment_item_flowlayout);

        image.setImageResource(getIconResource(pd.name));
        text.setText(pd.name);

        if (pd.items != null && !pd.items.isEmpty()) {
            tfLayout.setVisibility(View.VISIBLE);
            // A new TagAdapter is built on each bind around pd.items; each tag is inflated with
            // the flow layout as parent and attachToRoot false, so it gets the flow layout's
            // layout params without being added twice.
            tfLayout.setAdapter(new TagAdapter<String>(pd.items) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView view = (TextView) LayoutInflater.from(PaymentDetailAdapter.this.context).inflate(R.layout.item_payment_detail_tagflow, parent, false);
                    view.setText(s);
                    return view;
                }
            });
        } else {
            // The layout is hidden for items without tags.
            tfLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The localized payment_method string is checked first, then the fixed names for cash, card
     * and phone app. Any other name falls back to payment_detail_e, the same icon the first check
     * gives.
     */
    private int getIconResource(String name) {
        String payment = context.getString(R.string.payment_method);
        int i;
        if (payment.equals(name)) {
            i = R.drawable.payment_detail_e;
        } else
            switch (name) {
            case "现金支付":
                i = R.drawable.payment_detail_cash;
                break;
            case "电卡":
                i = R.drawable.payment_detail_card;
                break;
            case "手机应用":
                i = R.drawable.payment_detail_phone;
                break;
            default:
                i = R.drawable.payment_detail_e;
            }

        return i;
    }
}
