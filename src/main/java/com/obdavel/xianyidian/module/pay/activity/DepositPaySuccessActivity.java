/*
 * Confirms that the deposit was paid, with a tip naming the refund date from
 * TimeUtils.getRefundDate, and closes itself when its button is tapped.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

/**
 * 押金缴纳成功Activity
 */
@ContentLayout(value = R.layout.activity_deposit_pay_success)
public class DepositPaySuccessActivity extends BaseActivity {


    @BindView(R.id.deposit_pay_success_tip)
    TextView depositPaySuccessTip;
    @BindView(R.id.deposit_pay_success_btn)
    Button commitBtn;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("缴纳完成");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // The date is concatenated into a fixed sentence here, whereas DepositPayActivity formats
        // it into the pay_hint resource.
        depositPaySuccessTip.setText("您可以享受充电服务！保证金可以在" + TimeUtils.getRefundDate() +
                "申请退款。需确保账户中没有未支付订单。");
    }

    /**
     * Tapping the button only finishes this screen; no result is set for the caller.
     */
    @OnClick(R.id.deposit_pay_success_btn)
    public void onClick() {
        finish();
    }
}
