/*
 * Compound view that inflates a bill summary layout into itself. When updateBill is called, it
 * fills four text fields from the cached user's bill totals.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.model.params.User;

public class ChargScanView extends RelativeLayout {
    @BindView(R.id.bill_time_tv)
    TextView bill_time_tv;
    @BindView(R.id.bill_elc_tv)
    TextView bill_elc_tv;
    @BindView(R.id.bill_money_tv)
    TextView bill_money_tv;
    @BindView(R.id.charging_times_tv)
    TextView bill_times_tv;

     public ChargScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        View view = View.inflate(context, R.layout.widget_scan_view_new, this);
        // View.inflate with this as root returns this view, so the bindings are made against this
        // view itself.
        ButterKnife.bind(view);
    }

    public void updateBill(){
        User user = UserCache.getInstance().getUser();
        // With no cached user or no bill totals, the fields keep their old text.
        if(user != null && user.bill_sum != null) {
            // Total time is divided by 3600 and shown with two decimals: 5400 becomes "1.50".
            bill_time_tv.setText(String.format("%.2f",user.bill_sum.sum_time/3600.0f));
            bill_elc_tv.setText(user.bill_sum.sum_elect);
            bill_money_tv.setText(user.bill_sum.sum_money);
            bill_times_tv.setText(""+user.bill_sum.count);
        }
    }
}
