/*
 * Second step of the pile request: takes the address and coordinates passed in from
 * HopeWriteApplyPlaceActivity and collects name, phone number and SMS code. Applycode requests the
 * code; ApplyBuildPileLoader submits everything, then HopeCompleteActivity opens with the result.
 * The @BindView fields are filled by HopeWriteContactInfoActivity_ViewBinding and must be set
 * before initAll registers listeners on them. codeSending and submitting stop duplicate network
 * calls. countdownRunnable, posted on handler once per second, keeps the code button disabled for
 * 60 ticks after a code is sent.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.PhoneNumberChecker;
import com.obdavel.xianyidian.common.util.BuildPilePrefs;
import com.obdavel.xianyidian.data.network.loader.ApplyBuildPileLoader;
import com.obdavel.xianyidian.data.network.loader.Applycode;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.params.ApplyBuildPileModel;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

/**
 * 希望报桩界面，填写联系信息的界面
 *
 */

@ContentLayout(R.layout.activity_hope_write_contact_info)
public class HopeWriteContactInfoActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    /**
     * Left package-private so the binding class in this package can assign these views directly.
     */
    @BindView(R.id.real_name_edittext)
    EditText real_name_edittext;
    @BindView(R.id.tel_number_edittext)
    EditText tel_number_edittext;
    @BindView(R.id.code_edit)
    EditText code_edit;
    @BindView(R.id.code_button)
    Button code_button;
    private Context context;
    private String city, detailAddress, longitude, latitude;
    private String realName, telNumber, verifyCode;
    private boolean submitting = false;
    private boolean codeSending;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("\u8bf7\u7559\u4e0b\u6c9f\u901a\u65b9\u5f0f")
                .setRightText("\u5b8c\u6210")
                .setRightClickListener(v -> {
                    // The right button runs initListeners, which performs the final submit.
                    initListeners();
                });
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        context = this;
        // Listeners are attached here. Reading the extras does not depend on the views.
        initTitleBar();
        //读取上一页传来的地址和经纬度
        showSoftInput();
    }

    private void initTitleBar() {
        //点击获取验证码
        code_button.setOnClickListener(this);
        //记录输入框内容
        real_name_edittext.addTextChangedListener(this);
        tel_number_edittext.addTextChangedListener(this);
        code_edit.addTextChangedListener(this);
    }

    private void showSoftInput() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, the four location fields stay null and are passed to the loader as null.
        if (bundle != null) {
            city = bundle.getString("city");
            detailAddress = bundle.getString("detailAddress");
            longitude = bundle.getString("longitude");
            latitude = bundle.getString("latitude");
        }
    }

    /**
     * 完成按钮
     */

    protected void initListeners() {
        // Values are re-read from the views at submit time rather than relying on the last
        // afterTextChanged call.
        realName = real_name_edittext.getText().toString().trim();
        telNumber = tel_number_edittext.getText().toString().trim();
        verifyCode = code_edit.getText().toString().trim();
        // If any field is empty or a submit is pending, nothing is sent and no message is shown.
        if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(telNumber) && !TextUtils.isEmpty(verifyCode) && !submitting) {
            submitting = true;
            //填写好联系人信息，提交
            ApplyBuildPileLoader applyBuildPileLoader = new ApplyBuildPileLoader(
                    0, "", city, detailAddress, realName, telNumber, verifyCode, longitude, latitude, null);
            applyBuildPileLoader.setLoadListener(new LoaderListener<ApplyBuildPileModel>() {

                @Override
                public void onLoadEnd(int pageflag, ApplyBuildPileModel model) {
                    // Success clears BuildPilePrefs state before moving on, and submitting is
                    // reset even though the screen finishes.
                    submitting = false;
                    BuildPilePrefs.clear(context);
                    Intent intent = new Intent(getApplicationContext(), HopeCompleteActivity.class);
                    //支持人数为null的处理
                    intent.putExtra("nums", model == null ? 0 : model.nums);
                    intent.putExtra("apply_id", model == null ? -1 : model.apply_id);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
                }

                @Override
                public void onLoadError(int pageflag, int errCode, String errMsg) {
                    // Failure resets the flag so the user can press the button again.
                    submitting = false;
                    Toast.makeText(context, "\u63d0\u4ea4\u5931\u8d25\uff01", Toast.LENGTH_SHORT).show();
                }

            });
            applyBuildPileLoader.reload();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.code_button:
                requestVerifyCode();
                break;

            default:
                break;
        }

    }

    private void requestVerifyCode() {
        String inuptPhoneStr = tel_number_edittext.getEditableText().toString().trim();
        // The number must pass PhoneNumberChecker before any request is made; otherwise only a
        // toast is shown.
        if (!PhoneNumberChecker.isPhoneNumber(inuptPhoneStr)) {
            Toast.makeText(context, "\u8bf7\u8f93\u516511\u4f4d\u624b\u673a\u53f7\u7801\uff01", Toast.LENGTH_SHORT).show();
        } else if (!codeSending) {
            // Set before the request so a second tap while it is pending does nothing. The button
            // switches to the btn_bg2 background as a busy state.
            codeSending = true;
            code_button.setTextColor(getResources().getColor(R.color.white));
            code_button.setBackgroundResource(R.drawable.btn_bg2_selector);
            Applycode applycode = new Applycode(inuptPhoneStr);
            applycode.setLoadListener(new LoaderListener<BaseData>() {
                @Override
                public void onLoadEnd(int pageflag, BaseData model) {
                    code_edit.setFocusable(true);
                    code_edit.requestFocus();
                    // The first countdown tick runs one second after the code is sent, and that
                    // tick disables the button.
                    handler.postDelayed(countdownRunnable, 1000);
                    codeSending = false;
                }

                @Override
                public void onLoadError(int pageflag, int errCode, String errMsg) {
                    Toast toast = Toast.makeText(context, "\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\uff01", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // On failure the button is restored immediately, with no countdown.
                    resetCodeButton();
                    codeSending = false;
                }

            });
            applycode.reload();
        }
    }

    /**
     * Seconds left on the code button. Example: the first tick turns 60 into 59 and shows "59s".
     * After 60 ticks it reaches 0, and the next tick resets it to 60 and re-enables the button,
     * about 61 seconds in all.
     */
    private int countdown = 60;
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                countdown--;
                code_button.setEnabled(false);
                code_button.setText(countdown + "s");
                // Reposts itself every second until countdown reaches zero.
                handler.postDelayed(countdownRunnable, 1000);
            } else {
                codeSending = false;
                // Resets so the next code request counts down from 60 again.
                countdown = 60;
                resetCodeButton();
            }
        }
    };

    /**
     * Restores the enabled state, the default label and the btn_bg1 background used when no
     * request or countdown is active.
     */
    private void resetCodeButton() {
        code_button.setEnabled(true);
        code_button.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
        code_button.setTextColor(getResources().getColor(R.color.white));
        code_button.setBackgroundResource(R.drawable.btn_bg1_selector);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * One watcher serves all three inputs, so all three values are refreshed on any change.
     */
    @Override
    public void afterTextChanged(Editable s) {
        realName = real_name_edittext.getText().toString().trim();
        telNumber = tel_number_edittext.getText().toString().trim();
        verifyCode = code_edit.getText().toString().trim();
    }

}
