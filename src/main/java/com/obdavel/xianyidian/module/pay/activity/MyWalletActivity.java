/*
 * Shows the user's credit wallet from UserCache and lets the user either pay a deposit or request
 * its release. onResume re-reads the cached user and redraws through initHelpers, which picks one
 * of three states by balance and credit. A balance below 5000 makes the withdraw button open
 * DepositPayActivity. When release is allowed, the button either stops on unpaid orders or calls
 * refund. On success refund zeroes the cached balance and redraws, and the refunding flag blocks a
 * second request while one is pending.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.GeoUtils;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.DepositRefundLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.ChargeRecordActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

public class MyWalletActivity extends YdBaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.deposit_money)
    TextView depositMoney;
    @BindView(R.id.deposit_withdraw_btn)
    Button depositWithdrawBtn;
    @BindView(R.id.deposit_need_tip)
    TextView depositNeedTip;
    @BindView(R.id.withdraw_credit_well_tip)
    TextView withdrawCreditWellTip;
    @BindView(R.id.withdraw_deposit_tip)
    TextView withdrawDepositTip;
    @BindView(R.id.deposit_description)
    LinearLayout depositDescription;
    @BindView(R.id.withDraw_success_layout)
    RelativeLayout withDrawSuccessLayout;


    /**
     * The user is read from the cache when the activity is constructed and again on every resume.
     * refund re-reads this field from the cache, zeroes its balance and stores it back.
     */
    private User user = UserCache.getInstance().getUser();
    /**
     * Set by refund and cleared on both success and error. While it is true, taps on the withdraw
     * button are ignored.
     */
    private boolean refunding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Binding must follow setContentView, because the views are looked up in the content that
        // call sets.
        ButterKnife.bind(this);
        setTopTitle("信用钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so that any change to the cached user is shown. initHelpers
        // dereferences user, so the cache must hold one here.
        user = UserCache.getInstance().getUser();
        initHelpers();
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    @OnClick({R.id.deposit_withdraw_btn, R.id.deposit_description})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deposit_description:
                ActivityUtils.startActivityWithSlide(activity,
                        new Intent(activity, DepositDescriptionActivity.class));
                break;
            case R.id.deposit_withdraw_btn:
                if (refunding) {
                    return;
                }
                // Nothing happens when the balance is at least 5000 but canRefund is false;
                // initHelpers shows the pressed background in that state. With a balance of 5000,
                // canRefund true and a debt, the pay-first dialog appears. With a balance of 4999,
                // DepositPayActivity opens.
                if (!(user.balance >= 5000 && !UserCache.getInstance().canRefund())) {
                    if (user.balance >= 5000) {
                        if (UserCache.getInstance().hasDebt()) {
                            // Position 0 is the only extra entry, "去支付", and it opens
                            // ChargeRecordActivity.
                            new ActionSheetDialog("提示", "您有未支付订单,请支付后再申请解除.",
                                    "取消", new String[]{"去支付"}, null, activity,
                                    ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                                @Override
                                public void onIndexedResult(Object item, int position) {
                                    switch (position) {
                                        case 0:
                                            ActivityUtils.startActivityWithSlide(activity, new Intent(activity, ChargeRecordActivity.class));
                                            break;
                                    }
                                }
                            }).show();
                        } else if (UserCache.getInstance().canRefund()) {
                            refund();
                        }
                    } else {
                        ActivityUtils.startActivityWithSlide(activity, new Intent(activity, DepositPayActivity.class));
                    }
                }
                break;
        }
    }

    private void initHelpers() {
        // balance is displayed in hundredths: 5000 becomes 5000 / 100f = 50.0 before formatting,
        // so it shows as 50.00元.
        depositMoney.setText(GeoUtils.formatTwoDecimals(user.balance / 100f) + "元");

        // There are three states. A balance of 5000 or more shows the release button with its
        // allowed date. Otherwise, a credit of 1 or more hides the button and shows the
        // good-credit tip. Otherwise, the button reads "去操作" and leads to deposit payment.
        if (user.balance >= 5000) {
            depositWithdrawBtn.setText("预授权解除");
            depositWithdrawBtn.setVisibility(View.VISIBLE);
            depositNeedTip.setVisibility(View.GONE);
            withdrawCreditWellTip.setVisibility(View.GONE);
            withdrawDepositTip.setVisibility(View.VISIBLE);
            // bal_time is multiplied by 1000L in long arithmetic, so a large value cannot overflow
            // int before it is formatted.
            withdrawDepositTip.setText(TimeUtils.formatDateTime(user.bal_time * 1000L) + "可申请解除");
            // The background only signals whether release is allowed; onClick checks canRefund
            // again on its own.
            if (UserCache.getInstance().canRefund()) {
                depositWithdrawBtn.setBackgroundResource(R.drawable.btn_bg1);
            } else {
                depositWithdrawBtn.setBackgroundResource(R.drawable.btn_bg1_pressed);
            }
        } else if (user.credit >= 1) {
            withdrawDepositTip.setVisibility(View.GONE);
            depositNeedTip.setVisibility(View.GONE);
            depositWithdrawBtn.setVisibility(View.GONE);
            withdrawCreditWellTip.setVisibility(View.VISIBLE);
        } else {
            depositNeedTip.setVisibility(View.VISIBLE);
            depositWithdrawBtn.setText("去操作");
            depositWithdrawBtn.setVisibility(View.VISIBLE);
            withdrawCreditWellTip.setVisibility(View.GONE);
            withdrawDepositTip.setVisibility(View.GONE);
        }
    }

    private void refund() {
        refunding = true;
        DepositRefundLoader loader = new DepositRefundLoader();
        loader.setLoadListener(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int pageflag, BaseData model) {
                // The cached user is re-read, its balance set to 0 and written back to UserCache.
                // initHelpers then falls into the good-credit or deposit-needed state instead of
                // the release state.
                withDrawSuccessLayout.setVisibility(View.VISIBLE);
                user = UserCache.getInstance().getUser();
                user.balance = 0;
                UserCache.getInstance().setUser(user);
                initHelpers();
                // The flag is cleared only after the redraw, so taps before that point are still
                // ignored.
                refunding = false;
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                refunding = false;
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.showShort(errMsg);
                } else {
                    ToastUtil.showShort(errMsg);
                }
            }
        });
        loader.reload();
    }
}
