/*
 * Lets the user make Alipay the default payment method, which this screen identifies by the code
 * 2. onCreate lays out the screen, reads views and the isFromRepay extra, then shows either the
 * setting row or the bound hint depending on whether the cached default equals 2. Tapping the
 * check button selects it and sends a Defaultpay(2) request. Success updates the cached user,
 * hides the row, broadcasts locally and confirms through ToastUtil or a dialog, while an error
 * only puts back the unselected button image.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.DialogHelper;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.Defaultpay;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

public class DefaultPayZhifubaoSettingActivity extends YdBaseActivity {

    private ImageView checkButton;
    private RelativeLayout settingLayout;
    private TextView bindedHint;
    private ActionSheetDialog loadingDialog;
    /**
     * A value of 0, also the result when the extra is missing, picks a toast; any other value
     * picks the pay-success dialog.
     */
    private int fromRepay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_pay_zhifubao_setting_activity);
        setTopTitle("支付宝");
        initHelpers();
        // Runs after initHelpers because it needs the views found there, and those lookups need
        // the layout set above.
        refreshDefaultPayState();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Auto-repeat events are skipped. While the loading dialog shows, the first back press
        // only closes it and super is not called.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    private void initHelpers() {
        settingLayout = (RelativeLayout) findViewById(R.id.default_pay_setting_zhifubao_layout);
        bindedHint = (TextView) findViewById(R.id.default_pay_setting_zhifubao_bindlayout);
        checkButton = (ImageView) findViewById(R.id.default_pay_setting_zhifubao_checkbtn);
        // Yields 0 when the one-argument start() opened the screen, because no extra was added.
        fromRepay = getIntent().getIntExtra("isFromRepay", 0);
        checkButton.setOnClickListener(checkClickListener);
    }

    private void refreshDefaultPayState() {
        // A cached default of 2 hides the setting row and shows the bound hint; any other value
        // shows the row and hides the hint.
        if (UserCache.getInstance().getDefaultPay() == 2) {
            settingLayout.setVisibility(View.GONE);
            bindedHint.setVisibility(View.VISIBLE);
        } else {
            settingLayout.setVisibility(View.VISIBLE);
            bindedHint.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener checkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.default_pay_setting_zhifubao_checkbtn:
                    // The button is marked selected before the request finishes; onLoadError
                    // reverts it on failure.
                    checkButton.setImageResource(R.drawable.set_default_pay_btn_sel);
                    submitDefaultPay();
                    break;
            }
        }
    };


    private void submitDefaultPay() {
        // 2 is the code refreshDefaultPayState tests and the success path stores in
        // user.default_pay.
        Defaultpay defaultPay = new Defaultpay(2);
        defaultPay.setLoadListener(new LoaderListener() {

            @Override
            public void onLoadEnd(int pageflag, Object model) {
                // The model is cast to BaseData, but onDefaultPaySet uses neither argument.
                onDefaultPaySet(pageflag, (BaseData) model);
            }

            public void onDefaultPaySet(int pageflag, BaseData model) {
                settingLayout.setVisibility(View.GONE);
                bindedHint.setVisibility(View.VISIBLE);
                // The user is fetched, changed and stored back, so later reads of the cache see
                // default_pay 2.
                User user = UserCache.getInstance().getUser();
                user.default_pay = 2;
                UserCache.getInstance().setUser(user);
                // The intent carries no extras; registered local receivers only hear that a new
                // default was set.
                Intent intent = new Intent("****.util.SetDefaultPay");
                LocalBroadcastManager.getInstance(DefaultPayZhifubaoSettingActivity.this).sendBroadcast(intent);
                // Example: start(activity) gives fromRepay 0 and a toast; start(activity, 2) gives
                // the pay-success dialog.
                if (fromRepay == 0) {
                    ToastUtil.show("设置支付宝为默认支付方式");
                } else {
                    DialogHelper.showPaySuccessDialog(activity, "支付宝支付");
                }
            }

            @Override
            public void onLoadError(int pageflag, int errcode, String message) {
                // Nothing else changed before the error, so restoring the image is enough.
                checkButton.setImageResource(R.drawable.set_default_pay_btn_unsel);
            }
        });
        // Starts the request; the listener above handles both outcomes.
        defaultPay.reload();
    }

    public static void start(FragmentActivity activity) {
        Intent intent = new Intent(activity,
                DefaultPayZhifubaoSettingActivity.class);
        // No extra is set here, so the screen treats the launch as fromRepay 0.
        ActivityUtils.startActivityWithSlide(activity, intent);
    }

    public static void start(FragmentActivity activity, int isFromRepay) {
        Intent intent = new Intent(activity,
                DefaultPayZhifubaoSettingActivity.class);
        // A nonzero value switches the success confirmation from the toast to the dialog.
        intent.putExtra("isFromRepay", isFromRepay);
        ActivityUtils.startActivityWithSlide(activity, intent);
    }
}
