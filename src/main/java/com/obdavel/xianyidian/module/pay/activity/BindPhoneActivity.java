/*
 * Binds a phone number, checked with an SMS verification code, to the account whose openid arrives
 * in the launch Intent. Requesting a code validates the number and starts the button countdown. It
 * then asks the server whether the number is acceptable, and requests the code either directly or
 * after the user confirms a warning. Login sends phone, code, openid and login type; on success it
 * posts the user's whitelist flag over EventBus and finishes with RESULT_OK. The codeSending flag
 * and the obtain-code button's look are shared by these flows and are reset when a code request
 * completes or fails.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.PhoneNumberChecker;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.network.loader.Applycode;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.UserCheckLoader;
import com.obdavel.xianyidian.data.network.loader.UserLogin;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.event.ErrorEvent;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.model.params.UserCheckModel;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.presenter.widget.TimeCount;

import java.util.HashSet;
import java.util.Set;

/**
 * 绑定手机号Activity
 */
@ContentLayout(R.layout.activity_bind_phone)
public class BindPhoneActivity extends BaseActivity {

    /**
     * Butter Knife fills these three views through BindPhoneActivity_ViewBinding; they are null
     * before binding and again after unbind.
     */
    @BindView(R.id.btn_obtain_code)
    Button mObtainCodeBtn;
    @BindView(R.id.edt_phone_number)
    EditText mPhoneNumberEdt;
    @BindView(R.id.edt_code)
    EditText mCodeEdt;

    /**
     * 是否处于发送验证码状态（防止多次点击发送）
     */
    private boolean codeSending;
    /**
     * 验证码倒计时
     */
    private TimeCount timeCounter;
    /**
     * 登入类型
     */
    private int loginType;
    /**
     * Account identifier from the launch Intent; when it is null or empty, login is refused and
     * the screen closes.
     */
    private String openid;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("绑定手机号码");
    }

    @Override
    protected void initHelpers(Bundle savedInstanceState) {
        super.initHelpers(savedInstanceState);
        // Reads the caller's extras; the login type falls back to 0 when the "type" extra is
        // missing.
        Intent intent = getIntent();
        openid = intent.getStringExtra("openid");
        loginType = intent.getIntExtra("type",0);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);

        // The countdown is attached to the obtain-code button here, so it exists before the first
        // click reaches obtainVerificationCode.
        timeCounter = new TimeCount(this);
        timeCounter.setButton(mObtainCodeBtn);
    }


    //获取验证码
    @OnClick(R.id.btn_obtain_code)
    public void obtainVerificationCode() {
        String phoneNumber = mPhoneNumberEdt.getText().toString();
        // An empty field and a number rejected by PhoneNumberChecker both end in the else branch
        // with the same hint toast.
        if (!TextUtils.isEmpty(phoneNumber) && PhoneNumberChecker.isPhoneNumber(phoneNumber)) {
            // While a request is marked in progress, a repeat tap only shows a toast and sends
            // nothing.
            if (codeSending) {
                showShortToast(getString(R.string.hint_code_already_sent));
            } else {
                // Clears any previously typed code and starts the countdown before the server
                // check, so the button reacts at once.
                mCodeEdt.setText("");
                timeCounter.start();     //计时开始
                Logger.info("Obtain verification code :" + phoneNumber);
                checkPhoneAndSendCode(phoneNumber);
            }
        } else {
            Logger.warn("Phone number is empty.");
            showShortToast(getString(R.string.hint_input_phone_number));
        }
    }

    //登入
    @OnClick(R.id.btn_login_phone)
    public void onPhoneLogin() {
        Logger.info("Start login...");
        // Unlike obtainVerificationCode, the number is trimmed here, so leading or trailing spaces
        // are accepted at login.
        String inuptPhoneStr  = mPhoneNumberEdt.getText().toString().trim();
        if(!PhoneNumberChecker.isPhoneNumber(inuptPhoneStr)){
            showShortToast("请输入11位手机号码！");
            return;
        }

        String codeStr = mCodeEdt.getText().toString().trim();
        if(TextUtils.isEmpty(codeStr)){
            showShortToast("请输入验证码！");
            return;
        }

        // Without an openid there is nothing to bind to, so the screen closes instead of calling
        // the server.
        if(TextUtils.isEmpty(openid)){
            showShortToast("绑定失败");
            finish();
            return;
        }

        //绑定手机号
        loginWithPhone(inuptPhoneStr,codeStr,openid,loginType);
    }


    //绑定手机号
    private void loginWithPhone(String inuptPhoneStr, String codeStr, String openid, int type) {
        // The loader calls onLoadEnd, which forwards to the local onLoadSuccess; that method is
        // not an override of the listener.
        UserLogin.get(this, inuptPhoneStr, codeStr, openid, type, new LoaderListener<User>() {
            @Override
            public void onLoadEnd(int pageflag, User obj) {
                onLoadSuccess(pageflag, obj);
            }

            public void onLoadSuccess(int pageflag, User obj) {
                showShortToast("登录成功！");

                Set<String> tagSet = new HashSet<String>();
                tagSet.add("android");
                String channel = BindPhoneActivity.this.getPackageName();
                tagSet.add(channel);
                //更新用户白名单信息
                org.greenrobot.eventbus.EventBus.getDefault().post(new ErrorEvent(obj.is_white));

                // initListeners sets RESULT_OK and finishes, so the caller sees success only after
                // the whitelist event has been posted.
                initListeners();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                logError("登录失败", errCode, errMsg);
                // Errors are handled by code: 55 shows an alert about the monthly binding limit,
                // 50 a toast about an abnormal number, and any other code a generic failure toast.
                if (errCode == 55) {
                    ActionSheetDialog dialog = new ActionSheetDialog("提示", "您本月可绑定的手机号已达上限", "确定", null, null, activity, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                        @Override
                        public void onIndexedResult(Object context, int clickIndex) {

                        }
                    });
                    dialog.show();
                } else if (errCode == 50) {
                    showShortToast("手机号码异常");
                }else {
                    showShortToast("登录失败! ");
                }
            }
        });
    }

    /**
     * 检测手机号，通过后请求发送验证码
     */
    private void checkPhoneAndSendCode(String phone) {
        // Parameters must be added with addParams before load; the check result decides whether
        // the code is requested directly or only after a warning dialog.
        UserCheckLoader loader = new UserCheckLoader();
        loader.addParams(this, phone);
        loader.load(new LoaderListener<UserCheckModel>() {
            @Override
            public void onLoadEnd(int pageflag, UserCheckModel obj) {
                onLoadSuccess(pageflag, obj);
            }

            public void onLoadSuccess(int pageflag, UserCheckModel model) {
                Log.e("TAG", "UserCheckLoader end--->>" + model);
                // A null model or an empty msg means there is no warning, so the code is requested
                // at once; for example, msg "" goes straight to requestVerificationCode.
                if (model == null || TextUtils.isEmpty((CharSequence) model.msg)) {
                    requestVerificationCode(phone); // 请求发送验证码
                } else {
                    ActionSheetDialog dialog = new ActionSheetDialog("提示", model.msg, "取消", new String[]{"确定"}, null, activity,
                            ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                        @Override
                        public void onIndexedResult(Object data, int position) {
                            // Index -1 abandons the request and clears codeSending, index 0
                            // requests the code despite the warning, and other indices do nothing.
                            switch (position) {
                                case -1:
                                    codeSending = false;
                                    break;
                                case 0:
                                    requestVerificationCode(phone);
                                    break;
                            }
                        }
                    });
                    dialog.show();
                }

            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Logger.error("Obtain code failed. errCode:" + errCode + ", errMsg:" + errMsg);
                // Every failure first restores code-field focus, clears the in-progress flag and
                // resets the obtain-code button so the user can retry; codes 55 and 50 then add a
                // specific message.
                showShortToast("获取验证码失败，请检查您的网络！");
                mCodeEdt.setFocusable(true);
                mCodeEdt.requestFocus();
                codeSending = false;
                initTitleBar();
                if (errCode == 55) {
                    mCodeEdt.setFocusable(true);
                    mCodeEdt.requestFocus();
                    ActionSheetDialog dialog = new ActionSheetDialog("提示", "您在三个月内已经用新手机号登录，请过段时间再尝试。", "确定", null, null, activity, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                        @Override
                        public void onIndexedResult(Object context, int clickIndex) {

                        }
                    });
                    dialog.show();
                } else if (errCode == 50) {
                    mCodeEdt.setFocusable(true);
                    mCodeEdt.requestFocus();
                    showShortToast("手机号码异常");
                }
            }
        });
    }

    /**
     * Finishes with RESULT_OK; its only caller is the login success path.
     */
    private void initListeners() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 初始化倒计时按钮
     */
    private void initTitleBar() {
        // Re-enables the obtain-code button with its default text, white text colour and
        // background, so another code can be requested after a failure.
        mObtainCodeBtn.setEnabled(true);
        mObtainCodeBtn.setText("获取验证码");
        mObtainCodeBtn.setTextColor(getResources().getColor(R.color.white));
        mObtainCodeBtn.setBackgroundResource(R.drawable.btn_bg1_selector);
    }


    /**
     * 发送验证码
     */
    private void requestVerificationCode(String phone) {
        // Applycode takes the phone in its constructor and is started by reload() once the
        // listener is set.
        Applycode loader = new Applycode(phone);
        loader.setLoadListener(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int pageflag, BaseData obj) {
                onLoadSuccess(pageflag, obj);
            }

            // On success the countdown keeps running and only focus and the in-progress flag
            // change; the button is reset only on error.
            public void onLoadSuccess(int pageflag, BaseData model) {

                mCodeEdt.setFocusable(true);
                mCodeEdt.requestFocus();
                codeSending = false;
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                showShortToast("获取验证码失败，请检查您的网络！");
                mCodeEdt.setFocusable(true);
                mCodeEdt.requestFocus();
                codeSending = false;
                initTitleBar();
            }
        });
        loader.reload();
    }
}
