/*
 * Lets the user make WeChat Pay the default payment method, which this screen identifies by the
 * code 3. onCreate lays out the screen, looks up views and the isFromRepay extra, and hides the
 * setting row if the cached default is already 3. Tapping the check button first asks the WeChat
 * API for the installed app's support level. Only above the threshold does it mark the button and
 * send a Defaultpay(3) request. Success updates the cached user, swaps the row for the bound hint,
 * broadcasts locally and confirms with a toast or a dialog. Failure only restores the unselected
 * image.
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
import android.widget.Toast;

import com.obdavel.social.share.ShareManager;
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

public class DefaultPayWeiXinSetingActivity extends YdBaseActivity {

    private ImageView checkButton;
    private RelativeLayout settingLayout;
    private TextView bindedHint;
    private ActionSheetDialog loadingDialog;
    /**
     * A value of 0, which is also what a missing extra gives, leads to a toast on success; any
     * other value leads to the pay-success dialog.
     */
    private int fromRepay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_pay_weixin_setting_activity);
        setTopTitle("微信支付");
        // initHelpers must run before refreshDefaultPayState, which sets visibility on the views
        // it looks up in the layout loaded above.
        initHelpers();
        refreshDefaultPayState();
    }

    private void initHelpers() {
        settingLayout = (RelativeLayout) findViewById(R.id.default_pay_setting_weixin_layout);
        bindedHint = (TextView) findViewById(R.id.default_pay_setting_weixin_bindlayout);
        checkButton = (ImageView) findViewById(R.id.default_pay_setting_weixin_checkbtn);
        // Reads 0 when the screen was opened through the one-argument start().
        fromRepay = getIntent().getIntExtra("isFromRepay", 0);
        // checkClickListener is a field initializer, so it is already set when onCreate reaches
        // this line.
        checkButton.setOnClickListener(checkClickListener);
    }

    private void refreshDefaultPayState() {
        // A cached default of 3 means WeChat Pay is already chosen: the hint replaces the setting
        // row. Any other value offers the row.
        if (UserCache.getInstance().getDefaultPay() == 3) {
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
                // If the installed WeChat reports a level below the threshold, only a toast is
                // shown; the button keeps its unselected image and no request is sent.
                case R.id.default_pay_setting_weixin_checkbtn:
                    // lowest WeChat API level that supports payment
                    if (ShareManager.getWxApi().getWXAppSupportAPI() >= 570425345) {
                        // The image changes before the server answers, and onLoadError resets it
                        // if the request fails.
                        checkButton.setImageResource(R.drawable.set_default_pay_btn_sel);
                        submitDefaultPay();
                    } else {
                        Toast.makeText(DefaultPayWeiXinSetingActivity.this, "请检查当前微信版本是否正确", Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event counts, not auto-repeats. If the loading dialog is showing,
        // the press closes it and is not passed to super.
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

    private void submitDefaultPay() {
        // The code 3 matches the check in refreshDefaultPayState and the value written to
        // user.default_pay on success.
        Defaultpay defaultPay = new Defaultpay(3);
        defaultPay.setLoadListener(new LoaderListener() {

            @Override
            public void onLoadEnd(int pageflag, Object model) {
                // The cast assumes the loader delivers a BaseData; onDefaultPaySet does not read
                // pageflag or the model.
                onDefaultPaySet(pageflag, (BaseData) model);
            }

            public void onDefaultPaySet(int pageflag, BaseData model) {
                settingLayout.setVisibility(View.GONE);
                bindedHint.setVisibility(View.VISIBLE);
                // The user object is changed and then handed back to setUser, so the cache keeps
                // default_pay 3.
                User user = UserCache.getInstance().getUser();
                user.default_pay = 3;
                UserCache.getInstance().setUser(user);
                // The broadcast has no extras; listeners on this action learn only that the
                // default payment changed.
                Intent intent = new Intent("****.util.SetDefaultPay");
                LocalBroadcastManager.getInstance(DefaultPayWeiXinSetingActivity.this).sendBroadcast(intent);
                // Example: opened by start(activity, 1), fromRepay is 1, so the pay-success dialog
                // appears instead of the toast.
                if (fromRepay == 0) {
                    Toast.makeText(DefaultPayWeiXinSetingActivity.this, "设置微信支付为默认支付方式", Toast.LENGTH_SHORT).show();
                } else {
                    DialogHelper.showPaySuccessDialog(DefaultPayWeiXinSetingActivity.this, "微信支付");
                }
            }

            @Override
            public void onLoadError(int pageflag, int errcode, String message) {
                // The row, hint and cache change only on success, so the button image is all that
                // needs restoring.
                checkButton.setImageResource(R.drawable.set_default_pay_btn_unsel);
            }
        });
        // Sends the request; results come back through the listener just registered.
        defaultPay.reload();
    }

    public static void start(FragmentActivity activity) {
        Intent intent = new Intent(activity,
                DefaultPayWeiXinSetingActivity.class);
        // Without the extra, fromRepay reads as 0 and success shows a toast.
        ActivityUtils.startActivityWithSlide(activity, intent);
    }

    public static void start(FragmentActivity activity, int isFromRepay) {
        Intent intent = new Intent(activity,
                DefaultPayWeiXinSetingActivity.class);
        // Any nonzero value routes the success confirmation to the pay-success dialog.
        intent.putExtra("isFromRepay", isFromRepay);
        ActivityUtils.startActivityWithSlide(activity, intent);
    }
}
