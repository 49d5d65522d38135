/*
 * Collects the applicant's name, phone number and SMS code, then submits a pile-building
 * application for the apply_id that HopeCompleteActivity passes in. One TextWatcher keeps the
 * submit button clickable only while all three fields are non-empty. The code button checks the
 * number, requests an SMS and, on success, starts a 60-second countdown: countdownTask reposts
 * itself on the inherited handler once a second. onNext sends the application and, on success,
 * forwards nums and apply_id to HopeCompleteActivity and closes this screen. The codeSending and
 * submitting flags block a second request while one is in flight.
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
import android.widget.ImageView;
import android.widget.Toast;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.PhoneNumberChecker;
import com.obdavel.xianyidian.data.network.loader.ApplyBuildPileLoader;
import com.obdavel.xianyidian.data.network.loader.Applycode;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.params.ApplyBuildPileModel;
import com.obdavel.xianyidian.module.common.BaseSetupActivity;

/**
 * 建桩申请通知
 */

@ContentLayout(value = R.layout.activity_hope_communication)
public class HopeCommunicationActivity extends BaseSetupActivity implements TextWatcher, View.OnClickListener {

    private EditText codeInput;
    private Button sendCodeButton;
    private Context context;
    private EditText realNameInput;
    private EditText telNumberInput;
    private ImageView backButton;
    private Button submitButton;
    private String realName;
    private String telNumber;
    private String code;
    /**
     * Seconds left on the resend countdown; reset to 60 when the countdown ends.
     */
    private int countdownSeconds = 60;
    /**
     * True from a valid tap until the SMS request answers; this guards against double taps before
     * the countdown disables the button.
     */
    private boolean codeSending;// 发送验证码中
    private String applyId;
    /**
     * Set when a submission starts and cleared by both the success and the error callback, so only
     * one application request runs at a time.
     */
    private boolean submitting = false;
    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        this.context = this;
        initViews();
        initListeners();
        readIntentExtras();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back);
        realNameInput = (EditText) findViewById(R.id.real_name_edittext);
        submitButton = (Button) findViewById(R.id.next_page_button);
        telNumberInput = (EditText) findViewById(R.id.tel_number_edittext);
        codeInput = (EditText) findViewById(R.id.code_edit);
        sendCodeButton = (Button) findViewById(R.id.code_button);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        realNameInput.addTextChangedListener(this);
        telNumberInput.addTextChangedListener(this);
        codeInput.addTextChangedListener(this);
    }

    private void readIntentExtras() {
        // Stored as text for the loader; a missing extra gives -1.
        applyId = ""+getIntent().getIntExtra("apply_id", -1);
    }


    @Override
    protected void onBack() {
    }

    @Override
    protected void onNext() {

        if(!submitting){
            submitting = true;
            // These locals hide the fields of the same names and are read fresh from the inputs at
            // submit time.
            String realName = realNameInput.getText().toString().trim();
            String telNumber = telNumberInput.getText().toString().trim();
            String code = codeInput.getText().toString().trim();
            // 提交建桩申请
            ApplyBuildPileLoader applyBuildPileLoader = new ApplyBuildPileLoader(0,realName,telNumber,code,applyId);

            applyBuildPileLoader.setLoadListener(new LoaderListener<ApplyBuildPileModel>() {
                @Override
                public void onLoadEnd(int pageFlag, ApplyBuildPileModel serviceStarsDetailModel) {
                    submitting = false;
                    Intent intent = new Intent(getApplicationContext(), HopeCompleteActivity.class);
                    // A null result still moves on, sending nums as 0 and apply_id as -1.
                    intent.putExtra("nums", serviceStarsDetailModel == null ? 0 : serviceStarsDetailModel.nums);
                    intent.putExtra("apply_id", serviceStarsDetailModel == null ? -1 : serviceStarsDetailModel.apply_id);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
                }

                @Override
                public void onLoadError(int pageFlag, int errorCode, String msg) {
                    submitting = false;
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                }
            });

            applyBuildPileLoader.reload();

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.back:
                // Closes the screen with the slide animation; nothing entered is kept.
                ActivityUtils.finishWithSlide(activity);
                break;


            case R.id.code_button:
                requestSmsCode();
                break;


        }
    }

    //请求验证码
    private void requestSmsCode() {
        final String inuptPhoneStr = telNumberInput.getEditableText().toString().trim();
        // An invalid number stops here, before any request is sent or the button style changes.
        if (!PhoneNumberChecker.isPhoneNumber(inuptPhoneStr)) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!codeSending) {
            codeSending = true;
            // 展示计时
            sendCodeButton.setTextColor(getResources().getColor(R.color.white));
            sendCodeButton.setBackgroundResource(R.drawable.btn_bg2_selector);
            Applycode applyCode = new Applycode(inuptPhoneStr);
            applyCode.setLoadListener(new LoaderListener<BaseData>() {

                @Override
                public void onLoadEnd(int pageFlag, BaseData result) {
                    codeInput.setFocusable(true);
                    codeInput.requestFocus();
                    // The first countdown tick comes one second after the SMS request succeeds.
                    handler.postDelayed(countdownTask, 1000);
                    codeSending = false;
                }

                @Override
                public void onLoadError(int pageFlag, int errorCode, String msg) {
                    Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // On failure the button goes back to its idle state so the user can try again
                    // at once.
                    resetCodeButton();
                    codeSending = false;
                }
            });
            applyCode.reload();

        }
    }

    //验证码倒计时
    private Runnable countdownTask = new Runnable() {

        @Override
        public void run() {
            // Example: starting at 60, the first run shows 59 and the sixtieth shows 0. The
            // sixty-first run, about 61 s after success, resets the count and re-enables the
            // button.
            if (countdownSeconds > 0) {
                --countdownSeconds;
                sendCodeButton.setEnabled(false);
                sendCodeButton.setText("" + countdownSeconds);
                handler.postDelayed(countdownTask, 1000);// 1秒后再次执行
            } else {
                codeSending = false;
                countdownSeconds = 60;
                resetCodeButton();
            }
        }
    };


    /**
     * Puts the code button back into its idle, clickable look.
     */
    private void resetCodeButton() {
        sendCodeButton.setEnabled(true);
        sendCodeButton.setText("");
        sendCodeButton.setTextColor(getResources().getColor(R.color.white));
        sendCodeButton.setBackgroundResource(R.drawable.btn_bg1_selector);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // All three fields are reread on every edit in any input, since one watcher serves them
        // all.
        realName = realNameInput.getText().toString().trim();
        telNumber = telNumberInput.getText().toString().trim();
        code = codeInput.getText().toString().trim();

        // Because of the trim, whitespace-only input counts as empty and keeps the submit button
        // unclickable.
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(telNumber) || TextUtils.isEmpty(code)) {
            submitButton.setClickable(false);
            submitButton.setTextColor(getResources().getColor(R.color.color2));
        } else {
            submitButton.setClickable(true);
            submitButton.setTextColor(getResources().getColor(R.color.bg_1));
        }
    }
}
