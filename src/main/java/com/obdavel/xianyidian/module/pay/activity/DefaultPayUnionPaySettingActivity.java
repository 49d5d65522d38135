/*
 * Lets the user make UnionPay the default payment method, which this screen identifies by the code
 * 4. onCreate sets the layout, looks up views and the isFromRepay extra, then shows either the
 * setting row or the bound hint depending on whether the cached default is already 4. Tapping the
 * check button marks it selected and sends a Defaultpay(4) request through the loader's listener.
 * Success updates the cached user, swaps the row for the hint, sends a local broadcast and
 * confirms with a toast or a dialog, while failure only puts back the unselected image.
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

public class DefaultPayUnionPaySettingActivity extends YdBaseActivity {

    private ImageView checkButton;
    private RelativeLayout settingLayout;
    private TextView bindedHint;
    private ActionSheetDialog loadingDialog;
    /**
     * Taken from the isFromRepay extra: 0, which is also the value when the extra is absent, picks
     * a toast on success, and any other value picks the pay-success dialog.
     */
    private int fromRepay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_pay_unionpay_setting_activity);
        setTopTitle("银联支付");
        // Order matters here: setContentView must come before the findViewById calls in
        // initHelpers, and refreshDefaultPayState uses the views those calls return.
        initHelpers();
        refreshDefaultPayState();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats are ignored, so a held back key counts once; while the loading dialog is up,
        // that press closes the dialog and does not reach super.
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
        settingLayout = (RelativeLayout) findViewById(R.id.default_pay_setting_unionpay_layout);
        bindedHint = (TextView) findViewById(R.id.default_pay_setting_unionpay_bindlayout);
        checkButton = (ImageView) findViewById(R.id.default_pay_setting_unionpay_checkbtn);
        // Defaults to 0 when the one-argument start() launched the screen.
        fromRepay = getIntent().getIntExtra("isFromRepay", 0);
        // The listener already exists at this point because field initializers run when the
        // activity is constructed, before onCreate.
        checkButton.setOnClickListener(checkClickListener);
    }

    private void refreshDefaultPayState() {
        // When the cached default is already 4, the option to set it is hidden and the bound hint
        // is shown; any other value shows the option instead.
        if (UserCache.getInstance().getDefaultPay() == 4) {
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
                case R.id.default_pay_setting_unionpay_checkbtn:
                    // The selected image is set before the request returns; onLoadError switches
                    // it back if the call fails.
                    checkButton.setImageResource(R.drawable.set_default_pay_btn_sel);
                    submitDefaultPay();
                    break;
            }
        }
    };

    private void submitDefaultPay() {
        // 4 is the same code refreshDefaultPayState compares against and the success callback
        // writes into the cached user.
        Defaultpay defaultPay = new Defaultpay(4);
        defaultPay.setLoadListener(new LoaderListener() {

            @Override
            public void onLoadEnd(int pageflag, Object model) {
                onDefaultPaySet(pageflag, (BaseData) model);
            }

            public void onDefaultPaySet(int pageflag, BaseData model) {
                settingLayout.setVisibility(View.GONE);
                bindedHint.setVisibility(View.VISIBLE);
                // The cached user is changed and then stored back with setUser, so the cache keeps
                // default_pay 4 after this screen closes.
                User user = UserCache.getInstance().getUser();
                user.default_pay = 4;
                UserCache.getInstance().setUser(user);
                // The intent carries no extras. Receivers registered with LocalBroadcastManager
                // for this action only learn that the default changed, not which method was
                // chosen.
                Intent intent = new Intent("****.util.SetDefaultPay");
                LocalBroadcastManager.getInstance(DefaultPayUnionPaySettingActivity.this).sendBroadcast(intent);
                // Example: start(activity) leaves fromRepay at 0, so a toast appears;
                // start(activity, 1) makes it 1 and shows the pay-success dialog.
                if (fromRepay == 0) {
                    Toast.makeText(DefaultPayUnionPaySettingActivity.this, "设置银联为默认支付方式", Toast.LENGTH_SHORT).show();
                } else {
                    DialogHelper.showPaySuccessDialog(DefaultPayUnionPaySettingActivity.this, "银联支付");
                }
            }

            @Override
            public void onLoadError(int pageflag, int errcode, String message) {
                // Only the image needs undoing, because the layouts and the cache change only in
                // the success path.
                checkButton.setImageResource(R.drawable.set_default_pay_btn_unsel);
            }
        });
        // reload() starts the request; its outcome arrives through the listener set just above.
        defaultPay.reload();
    }

    public static void start(FragmentActivity activity) {
        Intent intent = new Intent(activity,
                DefaultPayUnionPaySettingActivity.class);
        // No isFromRepay extra is added, so the screen confirms success with a toast.
        ActivityUtils.startActivityWithSlide(activity, intent);
    }

    public static void start(FragmentActivity activity, int isFromRepay) {
        Intent intent = new Intent(activity,
                DefaultPayUnionPaySettingActivity.class);
        // A nonzero value makes success open the pay-success dialog in place of the toast.
        intent.putExtra("isFromRepay", isFromRepay);
        ActivityUtils.startActivityWithSlide(activity, intent);
    }
}
