/*
 * Resends an invoice's electronic charging record to an e-mail address. The field is prefilled
 * with the last address saved for this user. A click validates the trimmed input, stores it, and
 * sends it with the receipt id through ResendEmailLoader. The submitting flag spans the click and
 * the async callbacks, so only one request is in flight at a time.
 */
package com.obdavel.xianyidian.module.mine.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.PhoneNumberChecker;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.ResendEmailLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.data.persistent.PreferencesUtil;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

@ContentLayout(R.layout.activity_re_send_charging_sheet)
public class ReSendChargingrSheetActivity extends BaseActivity {

    @BindView(R.id.et_email)
    EditText etEmail;

    private String email;
    private String receiptId;
    /**
     * Set on click and cleared on every exit path (validation failure, success or load error), so
     * further clicks are ignored only while a request is pending.
     */
    private boolean submitting = false;
    // Preference key of the last used e-mail, per user
    private final String emailKey = UserCache.getInstance().getUser().user_id + "invoice_email";

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("重发电子充电记录单");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initListeners();
    }

    private void initListeners() {
        receiptId = getIntent().getStringExtra("receipt_id");
        // The key is built from user_id in a field initializer when the activity object is
        // created, so a cached user is needed by then; a key with no saved value prefills an empty
        // field.
        etEmail.setText(PreferencesUtil.get().getString(emailKey,""));
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        if (!submitting) {
            submitting = true;
            initTitleBar();
        }
    }

    private void initTitleBar() {
        email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            submitting = false;
            ToastUtil.show("请填写邮箱地址");
        } else if (!PhoneNumberChecker.isEmail(email)) {
            submitting = false;
            ToastUtil.show("邮箱格式有错误");
        } else {
            // The address is remembered before the request is sent, so it is prefilled next time
            // even if sending fails.
            PreferencesUtil.get().put(emailKey,email);
            ResendEmailLoader loader = new ResendEmailLoader(receiptId, email);
            loader.setLoadListener(new LoaderListener<BaseData>() {
                @Override
                public void onLoadEnd(int pageflag, BaseData baseData) {
                    onEmailResent(pageflag, baseData);
                }

                @Override
                public void onLoadError(int pageflag, int errCode, String errMsg) {
                    submitting = false;
                    ToastUtil.show("提交失败");
                }
            });
            loader.reload();
        }
    }

    public void onEmailResent(int pageflag, BaseData baseData) {
        submitting = false;
        // Success only shows a toast; the screen stays open and can submit again.
        ToastUtil.show("提交成功");
    }
}
