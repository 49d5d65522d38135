/*
 * Signs a user in either with a phone number and a verification code or through a third-party
 * OAuth account, and ends a successful login with RESULT_OK. A code request first runs a user
 * check and then applies for the code, while a TimeCount bound to the code button counts down. A
 * phone login sends the number and code to UserLogin. A third-party tap checks that the app is
 * installed, runs OAuth through ShareManager, and hands the returned id to ThirdLoginLoader, which
 * either completes the login or opens BindPhoneActivity. The codeRequesting and loggingIn flags
 * are shared across these asynchronous callbacks.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obdavel.social.share.ShareManager;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.common.util.PhoneNumberChecker;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.Applycode;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.ThirdLoginLoader;
import com.obdavel.xianyidian.data.network.loader.UserCheckLoader;
import com.obdavel.xianyidian.data.network.loader.UserLogin;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.event.ErrorEvent;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.model.params.UserCheckModel;
import com.obdavel.xianyidian.module.pay.activity.BindPhoneActivity;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.presenter.widget.TimeCount;
import com.obdavel.xianyidian.sdk.braodcast.BroadcastHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@Route(path = "/yidian/presenter/login")
@ContentLayout(value = R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    /**
     * Third-party type codes passed to ThirdLoginLoader and on to BindPhoneActivity as the "type"
     * extra; TYPE_NONE stays when the platform name matches none of the three.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_WEIXIN = 1;
    private static final int TYPE_QQ = 2;
    private static final int TYPE_SINA = 3;


    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.btn_obtain_code)
    Button obtainCodeBtn;
    @BindView(R.id.tv_agreement)
    TextView agreementTv;

    /**
     * Holds this activity, so anonymous listeners can build dialogs and intents without writing
     * LoginActivity.this.
     */
    private Context context;
    /**
     * Countdown bound to the obtain-code button; created in initAll, cancelled by initListeners,
     * and cancelled and nulled in onDestroy, which is why initListeners checks it for null.
     */
    private TimeCount timeCount;
    /**
     * Read before a code request starts and cleared whenever a user check or code request ends,
     * fails, or is cancelled from its dialog.
     */
    private boolean codeRequesting = false;
    /**
     * Set while a phone login request is pending so that loginWithPhone ignores repeated taps;
     * both the success and the error callbacks reset it.
     */
    private boolean loggingIn = false;

    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        context = this;
        // The timer needs the activity and the code button before any tap can call start().
        timeCount = new TimeCount(this);
        timeCount.bindButton(obtainCodeBtn);

        // User Agreement
        agreementTv.setText(Html.fromHtml(getString(R.string.user_agreement_and_accept)));
        // Tapping the agreement text passes the agreement string resource to
        // PageRouter.navigateToBrowser.
        agreementTv.setOnClickListener(view -> {
            PageRouter.navigateToBrowser(this, getString(R.string.user_agreement), "");
        });
    }

    @OnClick(R.id.btn_obtain_code)
    public void obtainVerificationCode() {
        String phoneNumber = edtPhoneNumber.getText().toString();
        // The number must be non-empty and pass PhoneNumberChecker; otherwise a toast asks for it,
        // and neither the timer nor a request starts.
        if (TextUtils.isEmpty((CharSequence) phoneNumber) || !PhoneNumberChecker.isPhoneNumber(phoneNumber)) {
            Logger.debug("Phone number is empty.");
            showShortToast(getString(R.string.hint_input_phone_number));
            return;
        }

        // 如果正在获取验证码，那么忽略该次操作，无须继续执行
        if (codeRequesting) {
            showShortToast(getString(R.string.hint_code_already_sent));
            return;
        }

        //重置验证码，启动计时器（倒计时）
        edtCode.setText("");
        // The countdown starts before the server is contacted, so the button is already counting
        // while the user check runs; the error paths reset it through initListeners.
        timeCount.start();

        // 获取验证码
        Logger.info("Obtain verification code :" + phoneNumber);
        // The code is not requested directly: checkUserAndSendCode first asks the server about the
        // number and only then calls applyVerificationCode.
        checkUserAndSendCode(phoneNumber);
    }

    @OnClick(R.id.btn_login_phone)
    public void onPhoneLogin() {
        Logger.info("Start login...");
        // 获取电话号码和验证码
        String phoneNumber = edtPhoneNumber.getText().toString();
        String code = edtCode.getText().toString();
        if (TextUtils.isEmpty((CharSequence) phoneNumber) || !PhoneNumberChecker.isPhoneNumber(phoneNumber)) {
            showShortToast(getString(R.string.hint_input_phone_number));
            return;
        }
        // An empty code is rejected locally; any other check is left to the server, whose error
        // 102 gets its own toast in loginWithPhone.
        if (TextUtils.isEmpty((CharSequence) code)) {
            showShortToast(getString(R.string.hint_input_verification_code));
            return;
        }

        // The countdown is stopped through onCancel before the login request is sent.
        timeCount.onCancel();

        // 登录
        loginWithPhone(phoneNumber, code);
    }

    @OnClick({R.id.img_login_wechat, R.id.img_login_qq, R.id.img_login_sina})
    public void onThirdPartyLogin(View view) {
        // Each platform button first asks ShareManager whether the matching app is installed; only
        // then does oauthLogin start authorization, and otherwise a toast is shown.
        switch (view.getId()) {
            case R.id.img_login_qq:
                if (ShareManager.getShareApi().isInstall(this, SHARE_MEDIA.QQ)) {
                    oauthLogin(SHARE_MEDIA.QQ);
                } else {
                    showShortToast("");
                }
                break;
            case R.id.img_login_sina:
                if (ShareManager.getShareApi().isInstall(this, SHARE_MEDIA.SINA)) {
                    oauthLogin(SHARE_MEDIA.SINA);
                } else {
                    showShortToast("请安装微博后再使用微博登录");
                }
                break;
            case R.id.img_login_wechat:
                if (ShareManager.getShareApi().isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    oauthLogin(SHARE_MEDIA.WEIXIN);
                } else {
                    showShortToast("请安装微信后再使用微信登录");
                }
                break;
        }
    }

    /**
     * 先检查手机号码是否能使用，如果能使用，则接下来获取验证码
     */
    private void checkUserAndSendCode(final String phone) {
        // UserCheckLoader takes the phone through addParams and reports back through onLoadEnd or
        // onLoadError.
        UserCheckLoader loader = new UserCheckLoader();
        loader.addParams(this, phone);
        loader.load(new LoaderListener() {

            @Override
            public void onLoadEnd(int pageflag, Object result) {
                // The result is cast to UserCheckModel, so a result of any other type would throw
                // ClassCastException here.
                onUserCheckEnd(pageflag, (UserCheckModel) result);
            }

            /**
             * 完成校验之后就获取验证码
             */
            public void onUserCheckEnd(int pageflag, UserCheckModel result) {
                // A null result, or one without a message, sends the code request at once;
                // otherwise the message is shown in an alert and the user's choice decides.
                if (result == null || TextUtils.isEmpty((CharSequence) result.msg)) {
                    applyVerificationCode(phone);
                } else {
                    new ActionSheetDialog("", result.msg, "", new String[]{""},
                            null, context, ActionSheetDialog.DialogStyle.Alert,
                            new IndexedResultCallback() {
                                @Override
                                public void onIndexedResult(Object o, int position) {
                                    // Position -1 only clears codeRequesting; position 0 goes on
                                    // to applyVerificationCode.
                                    switch (position) {
                                        case -1:
                                            //取消
                                            codeRequesting = false;
                                            break;
                                        case 0:
                                            // 申请
                                            applyVerificationCode(phone);
                                            break;
                                    }
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onLoadError(int pageflag, int telCode, String errMsg) {
                // On failure the code field gets focus, the flag is cleared, and initListeners
                // restores the code button, all before the error-specific handling below.
                Logger.error("Obtain code failed. errCode:" + telCode + ", errMsg:" + errMsg);
                showShortToast("");
                edtCode.setFocusable(true);
                edtCode.requestFocus();
                codeRequesting = false;

                //还原申请验证码状态
                initListeners();

                // Error 55 shows an alert whose two buttons both just close it, error 50 adds a
                // toast, and any other code gets only the generic toast above.
                if (telCode == 55) {
                    edtCode.setFocusable(true);
                    edtCode.requestFocus();
                    new ActionSheetDialog("",
                            "您在三个月内已经用新手机号登录，请过段时间再尝试。",
                            "",
                            null, null,
                            context,
                            ActionSheetDialog.DialogStyle.Alert,
                            new IndexedResultCallback() {
                                @Override
                                public void onIndexedResult(Object o, int position) {
                                    switch (position) {
                                        case -1://取消
                                            break;
                                        case 0:
                                            break;
                                    }
                                }
                            })
                            .show();
                } else if (telCode == 50) {
                    edtCode.setFocusable(true);
                    edtCode.requestFocus();
                    showShortToast("手机号码异常");
                }

            }
        });
    }

    /**
     * 手机号码可用，申请验证码
     */
    private void applyVerificationCode(String phone) {
        // Applycode takes the phone in its constructor, and the request is sent only by reload()
        // after the listener is set.
        Applycode loader = new Applycode(phone);
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object result) {
                onApplyCodeEnd(pageflag, (BaseData) result);
            }

            // Success does not call initListeners, so the countdown keeps running; only the error
            // path resets the button.
            public void onApplyCodeEnd(int pageflag, BaseData result) {
                showShortToast(getString(R.string.hint_code_already_sent));
                edtCode.setFocusable(true);
                edtCode.requestFocus();
                codeRequesting = false;
            }

            @Override
            public void onLoadError(int pageflag, int telCode, String errMsg) {
                showShortToast("");
                edtCode.setFocusable(true);
                edtCode.requestFocus();
                codeRequesting = false;

                // Stops the countdown and re-enables the button so the user can ask again.
                initListeners();
            }
        });
        loader.reload();
    }

    /**
     * 登录服务器请求结横
     */
    private void loginWithPhone(String phoneNumber, String codeStr) {
        // Repeated calls while a request is pending return without sending anything.
        if (loggingIn) {
            return;
        }
        loggingIn = true;
        // UserLogin.get sends the number and code along with fixed extra arguments; the listener
        // clears loggingIn on both outcomes.
        UserLogin.get(this, phoneNumber, codeStr, "", 0, new LoaderListener() {
            @Override
            public void onLoadEnd(int i, Object o) {
                onLoginEnd(i, (User) o);
            }

            // 登录成功
            public void onLoginEnd(int pageflag, User obj) {
                // On success it records an app_login event with loginType 1 and posts an
                // ErrorEvent carrying is_white; before that, initTitleBar finishes the screen with
                // RESULT_OK.
                loggingIn = false;
                showShortToast("");

                Set<String> set = new HashSet<>();
                set.add("android");
                set.add(LoginActivity.this.getPackageName());

                initTitleBar();
                HashMap<String, String> map_value = new HashMap<>();
                map_value.put("loginType", "1");
                EventTracker.onEvent(LoginActivity.this, "app_login", map_value);

                // 发布用户信息更新
                EventBus.getDefault().post(new ErrorEvent(obj.is_white));

            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Logger.info("Login failed, error code:" + errCode + ", errMessage:" + errMsg);
                loggingIn = false;

                // Error 55 shows an alert whose buttons only close it, errors 50 and 102 get their
                // own toasts, and any other code gets the generic one.
                if (errCode == 55) {
                    new ActionSheetDialog("",
                            "您本月可绑定的手机号已达上限",
                            "",
                            null, null,
                            context,
                            ActionSheetDialog.DialogStyle.Alert,
                            new IndexedResultCallback() {
                                @Override
                                public void onIndexedResult(Object o, int position) {
                                    switch (position) {
                                        case -1://取消
                                            break;
                                        case 0:
                                            break;
                                    }
                                }
                            })
                            .show();
                } else if (errCode == 50) {
                    showShortToast("手机号码异常");
                } else if (errCode == 102) {
                    showShortToast("您输入的验证码有误，请重新输入");
                } else {
                    showShortToast("");

                }
            }
        });

    }

    /**
     * Returns the obtain-code button to its idle state: timer cancelled, button enabled, white
     * text and its normal selector background. Both code-request error paths call it.
     */
    private void initListeners() {
        if (timeCount != null)
            timeCount.cancel();
        obtainCodeBtn.setEnabled(true);
        obtainCodeBtn.setText("");
        obtainCodeBtn.setTextColor(getResources().getColor(R.color.white));
        obtainCodeBtn.setBackgroundResource(R.drawable.btn_bg1_selector);
    }

    private void oauthLogin(SHARE_MEDIA share_media) {
        // The loading dialog stays up across the OAuth round trip; authListener dismisses it on
        // cancel, on error or when no id comes back, and thirdPartyLogin dismisses it once the
        // server answers.
        showLoadingDialog("", true, null);
        ShareManager.getShareApi().doOauthVerify(this, share_media, authListener);
    }

    /**
     * Receives the OAuth result from ShareManager; the platform decides both the type code and
     * which key of the returned data holds the user id.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            showLoadingDialog("", true, null);
            if (data != null) {
                String openid = "";

                // 获取第三方类型和ID
                String type_str = platform.name();
                // Example: a WEIXIN result maps to type 1 and reads data "openid", while a SINA
                // result maps to type 3 and reads "uid" instead.
                int type = TYPE_NONE;

                if (!TextUtils.isEmpty(type_str)) {
                    if (SHARE_MEDIA.WEIXIN.toString().equals(type_str)) {
                        type = TYPE_WEIXIN;
                        openid = data.get("openid");

                    } else if (SHARE_MEDIA.QQ.toString().equals(type_str)) {
                        type = TYPE_QQ;
                        openid = data.get("openid");

                    } else if (SHARE_MEDIA.SINA.toString().equals(type_str)) {
                        type = TYPE_SINA;
                        openid = data.get("uid");
                    }

                    // 使用第三方登录
                    if (!TextUtils.isEmpty((CharSequence) openid)) {
                        thirdPartyLogin(openid, type);
                    } else {
                        // Without an id no login is attempted, so the loading dialog is closed
                        // here.
                        dismissLoadingDialog();
                    }
                }
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Only action 0 dismisses the dialog and shows the error toast.
            if (action == 0) {
                dismissLoadingDialog();
                showShortToast("授权操作遇到错误");
            }
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // As in onError, only action 0 dismisses the dialog and shows a toast.
            if (action == 0) {
                dismissLoadingDialog();
                showShortToast("授权操作已取消");
            }
        }
    };

    private void thirdPartyLogin(final String openid, final int type) {
        // ThirdLoginLoader exchanges the platform id and type code for a User.
        ThirdLoginLoader loader = new ThirdLoginLoader(openid, type);
        loader.load(new LoaderListener() {

            @Override
            public void onLoadEnd(int pageflag, Object result) {
                onThirdLoginEnd(pageflag, (User) result);
            }

            public void onThirdLoginEnd(int pageflag, User user) {
                if (user != null) {
                    // A null or "0" user_id passes the openid and type extras on to
                    // BindPhoneActivity, and this screen finishes without calling setResult.
                    if (user.user_id == null || user.user_id.equals("0")) {
                        // 没有绑定手机号，则跳转到绑定界面
                        Intent intent = new Intent(context, BindPhoneActivity.class);
                        intent.putExtra("openid", openid);
                        intent.putExtra("type", type);
                        ActivityUtils.startActivityWithSlide(activity, intent);
                        finish();
                    } else {
                        // Unlike the phone path, a third-party login stores the user in UserCache
                        // and sends the login broadcast before it records app_login with loginType
                        // 2.
                        UserCache.getInstance().setUser(user);
                        BroadcastHelper.sendLoginBroadcast(context, true);

                        showShortToast("");
                        Set<String> set = new HashSet<>();
                        set.add("android");
                        set.add(context.getPackageName());

                        HashMap<String, String> map_value = new HashMap<>();
                        map_value.put("loginType", "2");
                        EventTracker.onEvent(context, "app_login", map_value);

                        // 发布用户信息更新
                        EventBus.getDefault().post(new ErrorEvent(user.is_white));
                        initTitleBar();
                    }
                } else {
                    showShortToast("");
                }
                // Runs for a bound user, an unbound user and a null result alike, closing the
                // dialog that oauthLogin opened.
                dismissLoadingDialog();
            }

            @Override
            public void onLoadError(int pageflag, int telCode, String errMsg) {
                showShortToast("");
                dismissLoadingDialog();
            }
        });
    }

    private void initTitleBar() {
        // Reports RESULT_OK to the caller and closes the screen; both successful login paths end
        // here.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to ShareManager's share API as well as to the
        // superclass.
        ShareManager.getShareApi().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown and drops it; initListeners tolerates the null afterwards.
        if (null != timeCount) {
            timeCount.cancel();
            timeCount = null;
        }
    }

}
