/*
 * Shows the phone number a user has bound for move-car contact and lets them replace it with a new
 * number confirmed by an SMS verification code. The screen switches between an info layout and a
 * change form: changePhoneNumber opens the form, obtainCode asks for a code and starts the button
 * countdown, and submit sends the number and code. When a bind succeeds, the new number is written
 * into the cached User, and the display and the bound-phone count are reloaded before the info
 * layout comes back. Both the title-bar back and the system back close the open form before they
 * leave the screen. The TimeCount is created in initAll and cancelled and cleared in onDestroy.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.common.util.PhoneNumberChecker;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.Applycode;
import com.obdavel.xianyidian.data.network.loader.BindPhoneLoader;
import com.obdavel.xianyidian.data.network.loader.BindPhoneNumsLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.params.BindPhoneNumsModel;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.presenter.widget.TimeCount;

/**
 * The view fields below are filled by MoveCarActivity_ViewBinding, which looks each one up by id
 * and fails if any of them is missing.
 */
@ContentLayout(value = R.layout.activity_move_car)
@Route(path = "/yidian/presenter/easyToMove")
public class MoveCarActivity extends BaseActivity {
    /**
     * Only one of these two layouts is visible at a time: the info layout with the current number,
     * or the change form.
     */
    @BindView(R.id.layout_phone_info)
    LinearLayout mPhoneInfoLayout;
    @BindView(R.id.layout_change_phone)
    LinearLayout mChangePhoneLayout;

    @BindView(R.id.tv_phone_number)
    TextView mPhoneNumberTv;
    @BindView(R.id.tv_hint)
    TextView mBindHintTv;

    @BindView(R.id.edt_phone_number)
    EditText mPhoneNumberEdt;
    @BindView(R.id.edt_code)
    EditText mCodeEdt;
    @BindView(R.id.btn_obtain_code)
    Button mObtainCodeBtn;

    /**
     * Countdown attached to mObtainCodeBtn. It is null after onDestroy, so callers that can run
     * late check it first.
     */
    private TimeCount timeCount;
    /**
     * While this is true, obtainCode shows a toast instead of sending a new request. Both
     * callbacks of the request reset it to false.
     */
    private boolean codeSent = false;

    @Override
    protected void onTitleBarReady() {
        // Clicks on the left title-bar item go through handleBack, so an open change form is
        // closed before the screen is left.
        titleBar.setLeftText("").setLeftClickListener(v -> handleBack());
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);

        // The countdown must exist and be bound before any click reaches obtainCode, which calls
        // timeCount.start().
        timeCount = new TimeCount(this);
        timeCount.bindButton(mObtainCodeBtn);

        initListeners();
        initTitleBar();
        // The hint shows a count of 0 until the request in initTitleBar returns.
        mBindHintTv.setText(String.format(getString(R.string.bind_phone_hint), 0));
    }

    // Shows the bound move-car phone number, split into groups when it is a mobile number
    private void initListeners() {
        User user = UserCache.getInstance().getUser();
        // If there is no cached user or the number is empty, the text view keeps its layout text.
        if(user != null) {
            if(!TextUtils.isEmpty(user.movecar_phone)) {
                if(PhoneNumberChecker.isPhoneNumber(user.movecar_phone)) {
                    StringBuffer phone = new StringBuffer();
                    // Cuts the number at 3, 7 and 11 characters into groups, so 12345678901 is
                    // shown as "123 - 4567 - 8901".
                    phone.append(user.movecar_phone.substring(0, 3)).append(" - ").append(user.movecar_phone.substring(3, 7)).append(" - ").append(user.movecar_phone.substring(7, 11));
                    mPhoneNumberTv.setText(phone.toString());
                } else {
                    // A number the checker rejects is shown as stored, with no grouping.
                    mPhoneNumberTv.setText(user.movecar_phone);
                }
            }
        }
    }

    // Loads the number of bound phones into the hint text
    private void initTitleBar() {
        BindPhoneNumsLoader bindPhoneNumsLoader = new BindPhoneNumsLoader();
        bindPhoneNumsLoader.setLoadListener(new LoaderListener<BindPhoneNumsModel>() {
            @Override
            public void onLoadEnd(int pageflag, BindPhoneNumsModel result) {
                // A null result falls back to 0, the same as a failed request.
                if(result != null) {
                    mBindHintTv.setText(String.format(getString(R.string.bind_phone_hint), result.bindphone_nums));
                } else {
                    mBindHintTv.setText(String.format(getString(R.string.bind_phone_hint), 0));
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                mBindHintTv.setText(String.format(getString(R.string.bind_phone_hint), 0));
            }
        });
        bindPhoneNumsLoader.reload();
    }

    @OnClick(R.id.btn_change_phone_number)
    public void changePhoneNumber() {
        // Swaps to the form and resets the countdown and button through showSoftInput. Clearing
        // both fields stops input from an earlier attempt being reused.
        mPhoneInfoLayout.setVisibility(View.GONE);
        mChangePhoneLayout.setVisibility(View.VISIBLE);
        showSoftInput();
        mPhoneNumberEdt.setText("");
        mCodeEdt.setText("");
    }

    @OnClick(R.id.btn_obtain_code)
    public void obtainCode() {
        final String phoneNumber = mPhoneNumberEdt.getText().toString();
        // A number that is empty or fails the checker only produces a toast, and no request is
        // sent.
        if(TextUtils.isEmpty(phoneNumber) || !PhoneNumberChecker.isPhoneNumber(phoneNumber)) {
            Logger.debug("Phone number is empty.");
            showShortToast(getString(R.string.hint_input_phone_number));
        } else {
            if(codeSent){
                showShortToast(getString(R.string.hint_code_already_sent));
            } else {
                // The old code is cleared and the countdown starts before the request goes out, so
                // the button is already counting while the user waits.
                mCodeEdt.setText("");
                timeCount.start();
                Logger.info("Obtain verification code :" + phoneNumber);
                Applycode applycode = new Applycode(phoneNumber);
                applycode.setLoadListener(new LoaderListener<BaseData>() {
                    @Override
                    public void onLoadEnd(int pageflag, BaseData result) {
                        showShortToast(getString(R.string.hint_code_already_sent));
                        mCodeEdt.setFocusable(true);
                        mCodeEdt.requestFocus();
                        codeSent = false;
                    }

                    @Override
                    public void onLoadError(int pageflag, int errCode, String errMsg) {
                        showShortToast("");
                        // On error, showSoftInput cancels the countdown and re-enables the button
                        // so the user can ask again straight away.
                        showSoftInput();
                        codeSent = false;
                    }
                });
                applycode.reload();
            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        final String phoneNumber = mPhoneNumberEdt.getText().toString();
        final String code = mCodeEdt.getText().toString();

        // The number is checked first and the code second, so only the first failed check shows a
        // toast.
        if(TextUtils.isEmpty(phoneNumber) || !PhoneNumberChecker.isPhoneNumber(phoneNumber)) {
            showShortToast(getString(R.string.hint_input_phone_number));
        } else if(TextUtils.isEmpty(code)) {
            showShortToast(getString(R.string.hint_input_verification_code));
        } else {
            timeCount.onCancel();
            BindPhoneLoader bindPhoneLoader = new BindPhoneLoader(phoneNumber, code);
            bindPhoneLoader.setLoadListener(new LoaderListener<BaseData>() {
                @Override
                public void onLoadEnd(int pageflag, BaseData result) {
                    Logger.info("绑定手机号码成功");
                    // The cached user takes the new number and is saved. initListeners then reads
                    // it back to refresh the display, and initTitleBar fetches the updated count.
                    User user = UserCache.getInstance().getUser();
                    user.movecar_phone = phoneNumber;
                    UserCache.getInstance().updateUserInfo(user);
                    initListeners();
                    initTitleBar();
                    hideSoftInput();
                    mChangePhoneLayout.setVisibility(View.GONE);
                    mPhoneInfoLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadError(int pageflag, int errCode, String errMsg) {
                    Logger.error("Bind phone failed. errCode:"+errCode+", errMsg:"+errMsg);
                    showShortToast("更换手机号码失败");
                }
            });
            bindPhoneLoader.reload();
        }
    }

    // Stops the countdown and restores the obtain-code button
    private void showSoftInput() {
        // timeCount is null once onDestroy has run.
        if(timeCount != null) {
            timeCount.cancel();
        }

        // Puts the obtain-code button back into its enabled, clickable look with white text and
        // the selector background.
        mObtainCodeBtn.setEnabled(true);
        mObtainCodeBtn.setText("");
        mObtainCodeBtn.setTextColor(getResources().getColor(R.color.white));
        mObtainCodeBtn.setBackgroundResource(R.drawable.btn_bg1_selector);
    }

    @Override
    public void onBackPressed() {
        hideSoftInput();
        // While the change form is open, the first back only closes it and a second back leaves
        // the screen.
        if(mChangePhoneLayout.getVisibility() == View.VISIBLE) {
            mChangePhoneLayout.setVisibility(View.GONE);
            mPhoneInfoLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Follows the same rule as onBackPressed, but ends the screen with finish() instead of the
     * default back handling.
     */
    private void handleBack() {
        hideSoftInput();
        if(mChangePhoneLayout.getVisibility() == View.VISIBLE) {
            mChangePhoneLayout.setVisibility(View.GONE);
            mPhoneInfoLayout.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and drops it so it no longer acts on this activity's button.
        if(timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }
}
