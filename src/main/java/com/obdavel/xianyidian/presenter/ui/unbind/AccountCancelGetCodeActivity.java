/*
 * Verifies the signed-in user by SMS code and then cancels their account. The phone number comes
 * from UserCache, and a code is requested for it through a user check followed by a send. The
 * entered code is submitted to AccountCancelLoader. countDownTimer drives obtainCodeBtn while a
 * request is in flight; resetObtainButton restores the button on errors and on success. A
 * successful cancellation clears the cache, broadcasts a logout, closes the settings-related
 * screens and routes to the completion page.
 */
package com.obdavel.xianyidian.presenter.ui.unbind;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.obdavel.common.ui.base.annotation.ActivityLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.common.util.PhoneNumberChecker;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.dialog.MessageDialog;
import com.obdavel.xianyidian.common.widget.dialog.DialogButtonListener;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.Applycode;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.UserCheckLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.event.ErrorEvent;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.model.params.UserCheckModel;
import com.obdavel.xianyidian.module.pay.activity.BindAccountActivity;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.navigation.ActivityStack;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.SettingActivity;
import com.obdavel.xianyidian.presenter.widget.TimeCount;
import com.obdavel.xianyidian.sdk.braodcast.BroadcastHelper;

import org.greenrobot.eventbus.EventBus;

@ActivityLayout(R.layout.activity_account_cancel_get_code)
@Route(path = "/yidian/presenter/accountCancelGetCode")
public class AccountCancelGetCodeActivity extends BaseActivity {

    @BindView(R.id.edt_phone_number)
    TextView edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.btn_obtain_code)
    TextView obtainCodeBtn;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Drives the countdown shown on obtainCodeBtn; it is started before each code request and
     * cancelled by resetObtainButton and onDestroy.
     */
    private TimeCount countDownTimer;
    /**
     * When true, a tap on obtain-code only repeats the already-sent hint; the error paths and the
     * send-success path set it back to false.
     */
    private boolean codeSent = false;
    private User user;


    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("账号注销");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        countDownTimer = new TimeCount(this);
        countDownTimer.setView(obtainCodeBtn);

        user = UserCache.getInstance().getUser();
        String phone = user.phone;
        // This needs a phone number of at least 7 characters, or substring throws. For example,
        // 13812345678 yields the substring 1234, and the field shows 138****5678.
        String substring = phone.substring(3, 7);
        phone = phone.replace(substring, "****");
        edtPhone.setText(phone);
        // The cancel button is enabled only while the code field contains at least one character.
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnCancel.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_obtain_code})
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.btn_obtain_code:
                String inputNumber = user.phone;
                // The stored number is checked again before any request is made; an empty or
                // malformed number stops the flow with a toast.
                if (TextUtils.isEmpty(inputNumber) || !PhoneNumberChecker.isPhoneNumber(inputNumber)) {
                    // 手机号码格式错误
                    Logger.d("Phone number is empty.");
                    showShortToast(getString(R.string.hint_input_phone_number));
                    return;
                }

                if (codeSent) {
                    showShortToast(getString(R.string.hint_code_already_sent));
                    return;
                }

                // The old code is cleared and the countdown is started before the network call, so
                // the button shows its waiting state immediately.
                edtCode.setText("");
                countDownTimer.start();
                requestVerifyCode(user.phone);
                break;
            case R.id.btn_cancel:
                submitCancellation();
                break;
        }
    }

    private void submitCancellation() {
        Log.e("11111111111", "onLoadEnd: "+UserCache.getInstance().getUser().user_id);
        AccountCancelLoader accountCancelLoader = new AccountCancelLoader();
        // The code is trimmed, so leading or trailing spaces typed by the user are not sent.
        accountCancelLoader.setCode(edtCode.getText().toString().trim());
        accountCancelLoader.load(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object data) {
                onCancelSuccess(pageflag, (BaseData) data);
            }

            public void onCancelSuccess(int pageflag, BaseData model) {
                resetObtainButton();

                // The session is dropped first, and only then are the logout broadcast and event
                // sent. Any listener that reads UserCache therefore already sees the user as
                // logged out.
                UserCache.getInstance().clear();
                BroadcastHelper.sendLogoutBroadcast(getApplicationContext());
                EventBus.getDefault().post(new ErrorEvent(0));
                // These screens are closed so that Back from the completion page does not return
                // into the account settings flow.
                ActivityStack.getInstance().finishActivityOfClass(SettingActivity.class);
                ActivityStack.getInstance().finishActivityOfClass(BindAccountActivity.class);
                ActivityStack.getInstance().finishActivityOfClass(AccountUnbindActivity.class);
                PageRouter.navigateTo(AccountCancelGetCodeActivity.this, "/yidian/activity/AccountCancelCompleteActivity");
                finish();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Toast.makeText(AccountCancelGetCodeActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 校验用户是否存在
     */
    private void requestVerifyCode(final String phone) {
        //校验用户是否存在
        UserCheckLoader userCheckLoader = new UserCheckLoader();
        userCheckLoader.addParams(this, phone);
        userCheckLoader.load(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object data) {
                onUserChecked(pageflag, (UserCheckModel) data);
            }

            public void onUserChecked(int pageflag, UserCheckModel model) {
                // A null model or an empty msg means there is nothing to warn about, so the code
                // is sent directly. Otherwise msg is shown, and the code is sent only if the user
                // confirms.
                if (model == null || TextUtils.isEmpty(model.msg)) {
                    sendVerifyCode(phone);
                } else {
                    MessageDialog dialog = new MessageDialog("提示", model.msg, "取消", new String[]{"确定"}, null, AccountCancelGetCodeActivity.this, MessageDialog.DialogStyle.Alert, new DialogButtonListener() {
                        @Override
                        public void onButtonClick(Object dialog, int which) {
                            switch (which) {
                                // The -1 button only resets codeSent; the countdown started in
                                // myClick keeps running.
                                case -1:
                                    codeSent = false;
                                    break;
                                case 0:
                                    sendVerifyCode(phone);
                                    break;
                            }
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // 获取验证码失败
                Logger.e("Obtain code failed. errCode:" + errCode + ", errMsg:" + errMsg);
                showShortToast("获取验证码失败，请检查您的网络！");
                edtCode.setFocusable(true);
                edtCode.requestFocus();
                codeSent = false;
                resetObtainButton();
                if (errCode == 55) {
                    edtCode.setFocusable(true);
                    edtCode.requestFocus();
                    new MessageDialog("提示", "您在三个月内已经用新手机号登录，请过段时间再尝试。", "确定", null, null, AccountCancelGetCodeActivity.this, MessageDialog.DialogStyle.Alert, new DialogButtonListener() {
                        @Override
                        public void onButtonClick(Object dialog, int which) {
                            switch (which) {

                            }
                        }
                    }).show();
                } else if (errCode == 50) {
                    edtCode.setFocusable(true);
                    edtCode.requestFocus();
                    showShortToast("手机号码异常");
                }
            }
        });
    }

    private void sendVerifyCode(String phone) {
        // reload below actually starts the request, after the listener is attached.
        Applycode applycodeLoader = new Applycode(phone);
        applycodeLoader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object data) {
                onCodeSent(pageflag, (BaseData) data);
            }

            public void onCodeSent(int pageflag, BaseData model) {
                // Success leaves the countdown running and only clears codeSent, so the button
                // stays in its waiting state until the timer ends.
                showShortToast(getString(R.string.hint_code_already_sent));
                edtCode.setFocusable(true);
                edtCode.requestFocus();
                codeSent = false;
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // 获取验证码失败
                showShortToast("获取验证码失败，请检查您的网络！");
                edtCode.setFocusable(true);
                edtCode.requestFocus();
                codeSent = false;
                resetObtainButton();
            }
        });
        applycodeLoader.reload();
    }

    /**
     * 重置倒计时按钮
     */
    private void resetObtainButton() {
        // The guard covers calls made after onDestroy has set the timer to null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        obtainCodeBtn.setEnabled(true);
        obtainCodeBtn.setText("重新发送");
        obtainCodeBtn.setTextColor(getResources().getColor(R.color.white));
        obtainCodeBtn.setBackgroundResource(R.drawable.btn_bg1_selector);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The countdown is stopped and dropped here, so it does not outlive the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }


    }
}
