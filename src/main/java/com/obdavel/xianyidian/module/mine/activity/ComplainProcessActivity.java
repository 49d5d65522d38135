/*
 * Shows the progress of one complaint as three steps (submitted, handled, finished) for the bill
 * id passed in the launching intent. initHelpers reads the id, initAll builds
 * ComplainProcessLoader with it, and the loader's success callback passes the model to
 * showProcessStatus. That method first fills the type, refund and per-step time texts. It then
 * sets the icons, connector colours and visibility according to complain_status. The call and chat
 * buttons behave as on the complaint list screen, and page start and end go to Umeng analytics.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.permission.PermissionRequest;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.SobotChatHelper;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.network.loader.ComplainProcessLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.params.ComplainProcessModel;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

@ContentLayout(R.layout.activity_complain_status)
public class ComplainProcessActivity extends BaseActivity {

    @BindView(R.id.tv_complain_type)
    TextView tvComplainType;
    @BindView(R.id.tv_complain_type1)
    TextView tvComplainType1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.lay_refund)
    LinearLayout layRefund;
    @BindView(R.id.tv_communicate)
    TextView tvCommunicate;
    @BindView(R.id.rl_refund_money)
    RelativeLayout rlRefundMoney;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_flag)
    TextView tvRefundFlag;
    @BindView(R.id.img_complain_commit)
    ImageView imagComplainCommit;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;
    @BindView(R.id.tv_commit_minute)
    TextView tvCommitMinute;
    @BindView(R.id.img_complain_deal)
    ImageView imagComplainDeal;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.tv_deal_minute)
    TextView tvDealMinute;
    @BindView(R.id.img_complain_succ)
    ImageView imagComplainSucc;
    @BindView(R.id.tv_succ)
    TextView tvSucc;
    @BindView(R.id.tv_succ_time)
    TextView tvSuccTime;
    @BindView(R.id.tv_succ_minute)
    TextView tvSuccMinute;
    /**
     * Set from the "bill_id" extra in initHelpers; it is null if the extra is missing and is
     * passed straight to the loader.
     */
    private String billId;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("");
    }

    @Override
    protected void initHelpers(Bundle savedInstanceState) {
        super.initHelpers(savedInstanceState);
        // This must run before initListeners builds the loader, because the loader takes billId at
        // construction.
        billId = getIntent().getStringExtra("bill_id");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initListeners();
    }

    private void initListeners() {
        ComplainProcessLoader loader = new ComplainProcessLoader(billId);
        loader.load(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object data) {
                // Casts the untyped result, so a value that is not a ComplainProcessModel throws
                // ClassCastException here.
                onProcessLoaded(pageflag, (ComplainProcessModel) data);
            }

            public void onProcessLoaded(int pageflag, ComplainProcessModel data) {
                // Passes the model through unchecked; showProcessStatus dereferences it, so it
                // expects a non-null result.
                showProcessStatus(data);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                ToastUtil.show(TextUtils.isEmpty(errMsg) ? "" : errMsg);
            }
        });
    }

    /**
     * Status "1" shows the commit step underway and marks the deal and finish steps unfinished.
     * "2" shows commit done, deal underway and finish unfinished. "3" and "4" finish every step
     * through setFinishStep, and any other value keeps only the texts from bindProcessInfo. A
     * switch on a String throws NullPointerException if complain_status is null.
     */
    private void showProcessStatus(ComplainProcessModel mComplainProcess) {
        bindProcessInfo(mComplainProcess);
        switch (mComplainProcess.complain_status) {
            case "1":
                setCommitStep(R.drawable.underway_round, getResources().getColor(R.color.bg_1));
                // Passing false selects the branch that marks both the deal and finish steps
                // unfinished and hides their times.
                setStepsUnfinished(false);
                break;
            case "2":
                setCommitStep(R.drawable.process_finish, getResources().getColor(R.color.bg_1));
                setDealStep(R.drawable.underway_round, getResources().getColor(R.color.bg_1));
                // Passing true marks only the finish step unfinished, because the deal step is now
                // in progress.
                setStepsUnfinished(true);
                break;
            case "3":
                // The status number is passed on: 3 later shows the refund amount row, while 4
                // shows the communication text instead.
                setFinishStep(3, R.drawable.appeal_successful, getResources().getColor(R.color.bg_1));
                break;
            case "4":
                setFinishStep(4, R.drawable.appeal_successful, getResources().getColor(R.color.bg_1));
                break;
            default:
                break;
        }
    }

    private void bindProcessInfo(ComplainProcessModel mComplainProcess) {
        tvComplainType.setText("" + mComplainProcess.type);
        tvComplainType1.setText("" + mComplainProcess.type);
        tvRefundMoney.setText("" + mComplainProcess.money + "");
        tvRefundFlag.setText("" + mComplainProcess.money_source);
        // Times are stored in seconds, and multiplying by the long literal 1000L makes the product
        // long. For example, 1,600,000,000 s becomes 1,600,000,000,000 ms without int overflow.
        String createTime = TimeUtils.formatTime(mComplainProcess.create_time * 1000L);
        String procTime = TimeUtils.formatTime(mComplainProcess.proc_time * 1000L);
        String finishTime = TimeUtils.formatTime(mComplainProcess.finish_time * 1000L);
        // Splits each formatted time into two labels: characters 0–9 go to the date label and
        // everything from index 11 onward goes to the minute label, skipping index 10. The
        // formatted text must be at least 11 characters long or substring throws; a 16-character
        // result yields 10 characters and 5 characters.
        tvCommitTime.setText(createTime.substring(0, 10));
        tvCommitMinute.setText(createTime.substring(11, createTime.length()));
        tvDealTime.setText(procTime.substring(0, 10));
        tvDealMinute.setText(procTime.substring(11, procTime.length()));
        tvSuccTime.setText(finishTime.substring(0, 10));
        tvSuccMinute.setText(finishTime.substring(11, createTime.length()));
    }

    /**
     * true means handling is in progress, so only the finish step is marked unfinished; false
     * means the complaint was just submitted, so both later steps are. INVISIBLE rather than GONE
     * keeps the hidden labels' space in the layout.
     */
    private void setStepsUnfinished(boolean isProcesing) {
        if (isProcesing) {
            imagComplainSucc.setBackgroundResource(R.drawable.unfinished);
            tvSuccTime.setVisibility(View.INVISIBLE);
            tvSuccMinute.setVisibility(View.INVISIBLE);

        } else {
            imagComplainDeal.setBackgroundResource(R.drawable.unfinished);
            tvDealTime.setVisibility(View.INVISIBLE);
            tvDealMinute.setVisibility(View.INVISIBLE);
            imagComplainSucc.setBackgroundResource(R.drawable.unfinished);
            tvSuccTime.setVisibility(View.INVISIBLE);
            tvSuccMinute.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the icon of the submitted step.
     */
    protected void setCommitStep(int res, int color) {
        imagComplainCommit.setBackgroundResource(res);
    }

    /**
     * Colours view1 and sets the deal step's icon; view2 is coloured only in setFinishStep.
     */
    protected void setDealStep(int res, int color) {
        view1.setBackgroundColor(color);
        imagComplainDeal.setBackgroundResource(res);
    }

    /**
     * Used for statuses 3 and 4. It colours view2, marks the commit and deal steps finished, sets
     * the finish icon and swaps the top type label for the refund block. It then shows the refund
     * amount row when the status is 3 and the communication text for any other value.
     */
    protected void setFinishStep(int serviceTatus, int succImgRes, int color) {
        if (titleBar != null) {
            titleBar.setTitle("");
        }
        view2.setBackgroundColor(color);
        setCommitStep(R.drawable.process_finish, getResources().getColor(R.color.bg_1));
        setDealStep(R.drawable.process_finish, getResources().getColor(R.color.bg_1));
        imagComplainSucc.setBackgroundResource(succImgRes);
        // GONE removes the upper type label from the layout; the same type text is also set on
        // tvComplainType1.
        tvComplainType.setVisibility(View.GONE);
        layRefund.setVisibility(View.VISIBLE);
        if (serviceTatus == 3) {
            rlRefundMoney.setVisibility(View.VISIBLE);
        } else {
            tvCommunicate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Balanced by onPageEnd in onPause for Umeng page timing.
        com.umeng.analytics.MobclickAgent.onPageStart("");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("");
    }


    @OnClick({R.id.tv_call, R.id.tv_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call:
                new ActionSheetDialog("", null, null,
                        new String[]{"", ""}, null,
                        activity, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                    @Override
                    public void onIndexedResult(Object result, int index) {
                        // Only index 0 of the action sheet places the call; other choices are
                        // ignored.
                        switch (index) {
                            case 0:
                                callServicePhone();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();

                break;
            case R.id.tv_service:
                SobotChatHelper.getInstance(activity).startChat();
                break;
            default:
                break;
        }
    }

    private void callServicePhone() {
        // The dial runs only after CALL_PHONE is granted at runtime; a denial shows a short toast
        // instead.
        PermissionRequest.with(this).runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(data -> ActivityUtils.callPhone(activity, ""))
                .onDenied((data) -> {
                    showShortToast("");
                })
                .start();
    }
}
