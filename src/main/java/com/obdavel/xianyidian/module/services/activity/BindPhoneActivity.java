/*
 * Binds a phone number to the cached user. obtainCode checks the entered number, starts the
 * countdown on the code button and asks the Applycode loader for a verification code. submit
 * checks the number and code, cancels the countdown and sends both to BindPhoneLoader. On success
 * it writes the number into the cached user, opens the easy-to-move page and finishes. initAll has
 * to run before either button is clicked, because it creates the timeCount that both handlers use;
 * onDestroy cancels and clears it.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.common.util.PhoneNumberChecker;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.Applycode;
import com.obdavel.xianyidian.data.network.loader.BindPhoneLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.presenter.widget.TimeCount;

/**
 * 绑定手机号
 */
@ContentLayout(R.layout.activity_bindphone)
@Route(path = "/yidian/presenter/bindPhone")
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.edt_phone_number) EditText mPhoneNumberEdt;
    @BindView(R.id.edt_code) EditText mCodeEdt;
    @BindView(R.id.btn_obtain_code) Button mObtainCodeBtn;

    /**
     * Created in initAll and set to null in onDestroy, which is why resetObtainCodeButton and
     * onDestroy check it for null first.
     */
    private TimeCount timeCount;
    private boolean codeSent = false;
    private boolean submitting = false;

    @Override protected void onTitleBarReady() {
        titleBar.setTitleRes(R.string.easy_to_move);
    }

    @Override protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);

        timeCount = new TimeCount(this);// 获取验证码按钮（倒计时）
        timeCount.bindButton(mObtainCodeBtn);
    }

    @OnClick(R.id.btn_obtain_code) public void obtainCode() {
        final String phoneNumber = mPhoneNumberEdt.getText().toString();
        // An empty field and text that PhoneNumberChecker rejects both end here with the same hint
        // toast, and no request is sent.
        if (TextUtils.isEmpty(phoneNumber) || !PhoneNumberChecker.isPhoneNumber(phoneNumber)) {
            Logger.debug("Phone number is empty.");
            showShortToast(getString(R.string.hint_input_phone_number));
        } else {
            if (codeSent) {
                showShortToast(getString(R.string.hint_code_already_sent));
            } else {
                // 按钮禁用，开始倒计时
                mCodeEdt.setText("");
                // The countdown starts before the request goes out, so the button is already
                // counting while the network call runs; on error resetObtainCodeButton cancels it
                // and restores the button.
                timeCount.start();
                Logger.info("Obtain verification code :" + phoneNumber);
                // The loader is built from the checked number; reload() below starts the request,
                // and the result comes back through the listener set here.
                Applycode loader = new Applycode(phoneNumber);
                loader.setLoadListener(new LoaderListener<BaseData>() {
                    @Override public void onLoadEnd(int pageflag, BaseData model) {
                        showShortToast(getString(R.string.hint_code_already_sent));
                        // On success focus moves to the code field, which was cleared just before
                        // the request, so the user can type the new code.
                        mCodeEdt.setFocusable(true);
                        mCodeEdt.requestFocus();
                        codeSent = false;
                    }

                    @Override public void onLoadError(int pageflag, int errCode, String errMsg) {
                        showShortToast("获取验证码失败，请检查您的网络！");
                        resetObtainCodeButton();
                        codeSent = false;
                    }
                });
                loader.reload();
            }
        }
    }

    /**
     * The number check is the same as in obtainCode; the code only has to be non-empty, and no
     * format check is made here.
     */
    @OnClick(R.id.btn_submit) public void submit() {
        final String phoneNumber = mPhoneNumberEdt.getText().toString();
        final String code = mCodeEdt.getText().toString();
        if (TextUtils.isEmpty(phoneNumber) || !PhoneNumberChecker.isPhoneNumber(phoneNumber)) {
            showShortToast(getString(R.string.hint_input_phone_number));
        } else if (TextUtils.isEmpty(code)) {
            showShortToast(getString(R.string.hint_input_verification_code));
        } else {
            // 关闭计时器
            timeCount.onCancel();
            // Number and code go together in one bind request; the countdown was cancelled just
            // before, whatever the outcome.
            BindPhoneLoader loader = new BindPhoneLoader(phoneNumber, code);
            loader.setLoadListener(new LoaderListener<BaseData>() {
                @Override public void onLoadEnd(int pageflag, BaseData model) {
                    Logger.info("绑定手机号码成功");
                    // 更新用户信息
                    User user = UserCache.getInstance().getUser();
                    // Only movecar_phone is changed on the cached user before updateUserInfo
                    // writes it back, so the cache holds the newly bound number.
                    user.movecar_phone = phoneNumber;
                    UserCache.getInstance().updateUserInfo(user);
                    // 绑定成功去挪车
                    PageRouter.navigateTo(activity, "/yidian/presenter/easyToMove");
                    // Finishing after navigating takes this screen off the back stack, so pressing
                    // back on the next page does not return here.
                    finish();
                }

                @Override public void onLoadError(int pageflag, int errCode, String errMsg) {
                    Logger.error("Bind phone failed. errCode:" + errCode + ", errMsg:" + errMsg);
                    // On failure the fields keep their text, so the user can tap submit again
                    // without retyping.
                    showShortToast("绑定手机号码失败");
                }
            });
            loader.reload();
        }
    }

    /**
     * Restores the code button to its enabled, white-text, default-background state with the text
     * 获取验证码 after cancelling any countdown; called from the code request's error callback.
     */
    private void resetObtainCodeButton() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        mObtainCodeBtn.setEnabled(true);
        mObtainCodeBtn.setText("获取验证码");
        mObtainCodeBtn.setTextColor(getResources().getColor(R.color.white));
        mObtainCodeBtn.setBackgroundResource(R.drawable.btn_bg1_selector);
    }

    /**
     * Cancelling before clearing stops the countdown bound to the button from running on after the
     * activity is gone.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }
}
