/*
 * Shows one invoice request's details: the receipt id from the launching intent is sent through
 * InvoiceDetailLoader, and the loaded model fills the status, recipient, amount and date views.
 * The same receipt id is forwarded to the resend screen and the bill list. The loaded service
 * phone drives a confirm dialog, then a CALL_PHONE permission request, then the dial. servicePhone
 * is state shared between the load callback and the click handlers, so the contact action does
 * nothing until a load has delivered a non-empty phone.
 */
package com.obdavel.xianyidian.module.mine.invoice;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.permission.PermissionRequest;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.network.loader.InvoiceDetailLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.params.InvoiceDetailModel;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

@ContentLayout(R.layout.activity_invoice_detail)
public class InvoiceDetailActivity extends BaseActivity {

    @BindView(R.id.tv_invoice_status)
    TextView tvInvoiceStatus;
    @BindView(R.id.tv_invoice_status_des)
    TextView tvInvoiceStatusDes;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_telphone)
    TextView tvTelphone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_invoice_money)
    TextView tvInvoiceMoney;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_include_num)
    TextView tvIncludeNum;
    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;

    private String servicePhone;
    private String receiptId;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("开票详情");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initListeners();
    }

    private void initListeners() {
        // A missing extra leaves receiptId null; it is passed unchanged to the loader and to both
        // screens opened from onClick.
        receiptId = getIntent().getStringExtra("receipt_id");
        InvoiceDetailLoader loader = new InvoiceDetailLoader();
        loader.setRequestParams(receiptId);
        loader.setLoadListener(new LoaderListener<InvoiceDetailModel>() {
            @Override
            public void onLoadEnd(int pageflag, InvoiceDetailModel baseData) {
                onDetailLoaded(pageflag, baseData);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {

            }
        });
        loader.reload();
    }

    /**
     * A null model leaves the views and servicePhone untouched; an empty service_phone also leaves
     * servicePhone unset, which keeps the contact click inert.
     */
    public void onDetailLoaded(int pageflag, InvoiceDetailModel model) {
        if (model != null) {
            showDetail(model);
            if (!TextUtils.isEmpty(model.service_phone)) {
                this.servicePhone = model.service_phone;
            }
        }
    }

    private void showDetail(InvoiceDetailModel model) {
        if (model == null) return;
        // States 0 to 5 each set a status label and a longer description; any other value matches
        // no case, so both views keep their layout text while the fields below are still filled.
        switch (model.state) {
            case 0:
                tvInvoiceStatus.setText("待审核");
                tvInvoiceStatusDes.setText("待审核");
                break;
            case 1:
                tvInvoiceStatus.setText("待开票");
                tvInvoiceStatusDes.setText("发票待出,发出后会短信通知您");
                break;
            case 2:
                tvInvoiceStatus.setText("发票中");
                // String concatenation turns a null express_nums here, or a null user_man in state
                // 3, into the literal text null.
                tvInvoiceStatusDes.setText("发票已发出,单号为" + model.express_nums);
                break;
            case 3:
                tvInvoiceStatus.setText("已发出");
                tvInvoiceStatusDes.setText("已签收,签收人是:[" + model.user_man + "]");
                break;
            case 4:
                tvInvoiceStatus.setText("已拒绝");
                tvInvoiceStatusDes.setText("您的发票信息有误，已拒绝");
                break;
            case 5:
                tvInvoiceStatus.setText("退票已处理");
                tvInvoiceStatusDes.setText("您的退票已处理，请留意查看");
                break;
        }
        tvTime.setText(TimeUtils.formatTime(model.state_time));

        // Optional text fields are set only when non-empty, so otherwise their views keep the
        // layout default.
        if (!TextUtils.isEmpty(model.user_man)) {
            tvReceiver.setText(model.user_man);
        }
        if (!TextUtils.isEmpty(model.telephone)) {
            tvTelphone.setText(model.telephone);
        }
        // Unlike the guarded fields, the four address parts are always joined with single spaces;
        // a null part appears as null in the text.
        tvAddress.setText(model.province + " " + model.city + " " + model.district + " " + model.address);
        if (!TextUtils.isEmpty(model.company)) {
            tvCompany.setText(model.company);
        }
        tvInvoiceMoney.setText(model.money + "元");
        // Zero postage shows the free-shipping label; any other value is printed with the yuan
        // suffix, e.g. postage 8 shows 8元.
        if (model.postage == 0) {
            tvPostage.setText("包邮");
        } else {
            tvPostage.setText(model.postage + "元");
        }
        tvApplyTime.setText(TimeUtils.formatTime(model.create_time));
        // The count is wrapped in parentheses, e.g. nums 3 shows (3).
        tvIncludeNum.setText("(" + model.nums + ")");

        if (!TextUtils.isEmpty(model.service_phone)) {
            tvContactUs.setText("联系我们:" + model.service_phone);
        }
    }

    @OnClick({R.id.btn_submit,R.id.ll_include_bill,R.id.tv_contact_us})
    public void onClick(View view){
        switch (view.getId()){
            // The resend screen replaces this one: it is started with the same receipt id and this
            // activity finishes.
            case R.id.btn_submit:
                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, ReSendChargingrSheetActivity.class).putExtra("receipt_id", receiptId));
                ActivityUtils.finishWithSlide(activity);
                break;
            case R.id.ll_include_bill:
                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, IncludeBillActivity.class).putExtra("receipt_id", receiptId));
                break;
            case R.id.tv_contact_us:
                // servicePhone is filled only by onDetailLoaded, so clicks before a load that
                // delivers a phone are ignored.
                if (!TextUtils.isEmpty(servicePhone)) {
                    callService(servicePhone);
                }
                break;
        }
    }

    private void callService(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            // Two-button alert: the first button (index 0) leads to the permission request, and
            // any other index does nothing.
            new ActionSheetDialog("是否拨打客服电话\n" + phone, null, null, new String[]{"是", "否"}, null, activity, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                @Override
                public void onIndexedResult(Object extra, int index) {
                    switch (index) {
                        case 0:
                            initTitleBar();
                            break;
                    }
                }
            }).show();
        }
    }

    /**
     * Despite the name, this requests CALL_PHONE and dials on grant; the dialed number is
     * servicePhone, the phone passed to callService.
     */
    private void initTitleBar() {
        PermissionRequest.with(this).
                runtime().
                permission(Manifest.permission.CALL_PHONE).
                onGranted(data -> ActivityUtils.callPhone(activity, servicePhone)).
                onDenied(data -> showShortToast("电话权限被禁止")).
                start();
    }
}
