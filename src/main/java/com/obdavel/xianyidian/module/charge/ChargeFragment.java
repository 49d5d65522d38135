/*
 * Drives the charging tab by showing one of four panels: login, bind payment, scan, or entry to a
 * running charge. The choice depends on login state, the default payment setting and the flags in
 * the shared `ChargeSession`. Resume, login, check completion, charge start and charge finish each
 * reload pile state through `PileIsChargingLoader`, which updates the session flags and then calls
 * `showAppropriateView`; progress callbacks switch straight to the entry panel. The scan path runs
 * a login check, a deposit check and a camera permission request, then opens the QR scanner and
 * finally `ChargingActivity` with the scanned code. The fragment registers as a session listener
 * in `initAll`, so the session callbacks below reach it.
 */
package com.obdavel.xianyidian.module.charge;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.common.lib.permission.PermissionRequest;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.PileIsChargingLoader;
import com.obdavel.xianyidian.model.params.ChargeRuleInfo;
import com.obdavel.xianyidian.model.params.PileChargingData;
import com.obdavel.xianyidian.model.params.PileCode;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.charge.activity.ChargingActivity;
import com.obdavel.xianyidian.module.charge.session.ChargeSession;
import com.obdavel.xianyidian.module.charge.session.ChargeSessionListener;
import com.obdavel.xianyidian.module.pay.activity.DefaultPaySetingActivity;
import com.obdavel.xianyidian.module.pay.activity.DepositActivity;
import com.obdavel.xianyidian.module.view.BindCardView;
import com.obdavel.xianyidian.module.view.ChargeEntryView;
import com.obdavel.xianyidian.module.view.ChargeScanView;
import com.obdavel.xianyidian.module.view.LoginView;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.fragment.ServicesView;
import com.obdavel.xianyidian.presenter.ui.base.BaseFragment;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

@ContentLayout(value = R.layout.fragment_home_charging)
public class ChargeFragment extends BaseFragment implements ChargeSessionListener, ServicesView {

    @BindView(R.id.login_frame)
    LoginView mLoginView;

    @BindView(R.id.bind_frame)
    BindCardView mBindView;

    @BindView(R.id.scan_frame)
    ChargeScanView mChargeScanView;

    @BindView(R.id.entry_frame)
    ChargeEntryView mChargeEntryView;

    /**
     * Request code passed to the scanner and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN = 0x101;
    /**
     * Argument values for handleScanClick that pick between the QR scanner and manual pile-code
     * entry.
     */
    private static int TYPE_SCAN = 1;
    private static int TYPE_INPUT_CODE = 2;

    private ProgressDialog progressDialog;
    /**
     * The same object as ChargeSession.getInstance(); refreshChargeState writes its flags and
     * showChargeView reads them.
     */
    private ChargeSession chargeStatus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the session reference and listener
        // registration survive rotation.
        this.setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the panel reflects charging started or stopped on other
        // screens.
        refreshChargeState();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    public static ChargeFragment newInstance(Context context) {
        ChargeFragment chargingFragment = new ChargeFragment();
        return chargingFragment;
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        chargeStatus = ChargeSession.getInstance();
        ChargeSession.getInstance().addListener(this);
    }

    private void refreshChargeState() {
        PileIsChargingLoader pileIsCharging = new PileIsChargingLoader();
        // Panels are redrawn only after the loader answers, on success and on error alike; on
        // error the session flags are left unchanged.
        pileIsCharging.load(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object data) {
                handleChargeState(pageflag, (PileCode) data);
            }

            public void handleChargeState(int pageflag, PileCode model) {
                if (model != null) {
                    // All three identifiers must be non-empty; a model with any of them empty
                    // leaves isStarting and isCharging as they were, while a null model sets both
                    // to false.
                    if (!TextUtils.isEmpty(model.pile_id) && !TextUtils.isEmpty(model.sid) && !TextUtils.isEmpty(model.pile_code)) {
                        // 满足条件，可以进行充电操作
                        if (model.is_starting) {
                            chargeStatus.isStarting = true;
                            chargeStatus.isCharging = false;
                        } else {
                            chargeStatus.isStarting = false;
                            chargeStatus.isCharging = true;
                        }
                    }
                } else {
                    chargeStatus.isStarting = false;
                    chargeStatus.isCharging = false;
                }
                chargeStatus.isStarting = false;
                // Clearing isChecking stops showChargeView from reopening the progress dialog, so
                // it chooses between the entry and scan panels.
                chargeStatus.isChecking = false;

                showAppropriateView();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                showAppropriateView();
            }
        });
    }

    private void handleScanClick(int type) {
        User user = UserCache.getInstance().getUser();
        // A user with a wallet, positive assure_money and credit of exactly 0 is sent to the
        // deposit screen, through a notice dialog when balance is positive and directly otherwise;
        // everyone else continues to scan or code entry.
        if (user.wallet != null && user.wallet.assure_money > 0 && user.credit == 0) {
            if (user.balance > 0) {
                // The notice text is formatted with the wallet money divided by 100, and an extra
                // button labelled for topping up.
                new ActionSheetDialog("预授权改版通知",
                        String.format(getString(R.string.old_user_deposit_description), (user.wallet.money / 100) + ""),
                        "知道了", new String[]{"去补齐"}, null, getActivity(), ActionSheetDialog.DialogStyle.Alert,
                        new IndexedResultCallback() {
                            @Override
                            public void onIndexedResult(Object result, int position) {
                                // Only a position other than -1 opens the deposit screen.
                                if (position != -1) {
                                    ActivityUtils.startActivityWithSlide(getActivity(), new Intent(getActivity(),
                                            DepositActivity.class));
                                }
                            }
                        }).setMode(3).show();
            } else {
                ActivityUtils.startActivityWithSlide(getActivity(), new Intent(getActivity(),
                        DepositActivity.class));
            }

        } else {
            if (type == TYPE_SCAN) {
                checkCameraPermission();
            } else if (type == TYPE_INPUT_CODE) {
                PageRouter.navigateTo(getActivity(), "/yidian/presenter/inputPileCode");
            }
        }
    }

    private void checkCameraPermission() {
        // Asks for the camera at run time; a grant opens the scanner and a denial shows a toast.
        PermissionRequest.with(this).runtime()
                .permission("android.permission.CAMERA")
                .onGranted(data -> {
                    openScanner();
                })
                .onDenied(data -> {
                    ToastUtil.show("相机权限被禁止");
                })
                .start();
    }

    private void openScanner() {
        PageRouter.navigateToScanQr(getActivity(), true, REQUEST_CODE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored; a null intent is logged and dropped, and an
        // empty result_qr extra shows a failure toast.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (data == null) {
                Logger.d("Activity result data is null.");
                return;
            }

            String qrResult = data.getStringExtra("result_qr");
            if (TextUtils.isEmpty(qrResult)) {
                Logger.e("Scan qr failed, result is null");
                showShortToast("二维码获取失败!");
            } else {
                ChargingActivity.start(getActivity(), qrResult);
            }
        }
    }

    @OnClick({R.id.login_button, R.id.bind_button, R.id.scan_button, R.id.entry_button})
    void onClick(View v) {
        // Login opens the login page and bind opens the default payment settings. Scan records the
        // click with both trackers and then requires login. Entry reopens ChargingActivity with
        // the session's pile code.
        switch (v.getId()) {
            case R.id.login_button:
                PageRouter.navigateToLogin(getActivity());
                break;
            case R.id.bind_button:
                ActivityUtils.startActivityWithSlide(getActivity(), new Intent(getActivity(), DefaultPaySetingActivity.class));
                break;
            case R.id.scan_button:
                MobclickAgent.onEvent(getContext(), "charge_scan_click");
                EventTracker.onEvent(getContext(), "charge_scan_click");

                if (UserCache.getInstance().isLogined()) {
                    handleScanClick(TYPE_SCAN);
                } else {
                    PageRouter.navigateToLogin(getActivity());
                }
                break;
            case R.id.entry_button:
                String pileCode = ChargeSession.getInstance().getPileCode();
                ChargingActivity.start(getActivity(), pileCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserLogin() {
        refreshChargeState();
    }

    @Override
    public void onUserLogout() {

    }

    private void showAppropriateView() {
        // Checked in order: not logged in shows the login panel, a default pay of 0 shows the bind
        // panel, and anything else goes to showChargeView.
        if (UserCache.getInstance().isLogined()) {
            if (UserCache.getInstance().getDefaultPay() == 0) {
                showBindView();
            } else {
                showChargeView();
            }
        } else {
            showLoginView();
        }
    }

    private void showChargeView() {
        // isChecking takes precedence over isCharging; when neither is set, the scan panel shows.
        if (ChargeSession.getInstance().isChecking) {
            showChargingDialog();
        } else if (ChargeSession.getInstance().isCharging) {
            showEntryView();
        } else {
            showScanView();
        }
    }

    private void showChargingDialog() {
        hideAllViews();
        // Non-cancelable progress spinner with no title or message; it stays up until
        // dismissProgress runs from onCheckDone.
        progressDialog = ProgressDialog.show(getActivity(), null, null, false, false);
    }

    private void showBindView() {
        if (mBindView != null) {
            hideAllViews();
            mBindView.setVisibility(View.VISIBLE);
        }
    }

    private void showEntryView() {
        if (mChargeEntryView != null) {
            hideAllViews();
            mChargeEntryView.setVisibility(View.VISIBLE);
            mChargeEntryView.startLogoAnimation();
        }
    }

    private void showLoginView() {
        if (mLoginView != null) {
            hideAllViews();
            mLoginView.setVisibility(View.VISIBLE);
        }
    }

    private void showScanView() {
        if (mChargeScanView != null) {
            hideAllViews();
            mChargeScanView.setVisibility(View.VISIBLE);
            mChargeScanView.updateBill();
        }
    }

    private void hideAllViews() {
        // Uses all four bound views without null checks, while each show method checks only its
        // own view before calling here.
        mBindView.setVisibility(View.GONE);
        mLoginView.setVisibility(View.GONE);
        mChargeEntryView.setVisibility(View.GONE);
        mChargeScanView.setVisibility(View.GONE);
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The field is nulled after dismissing, so repeated calls do nothing.
        progressDialog = null;
    }

    @Override
    public void onChargeRuleLoaded(ChargeRuleInfo ruleInfo) {

    }

    @Override
    public void onCheckDone() {
        // Closes the spinner before reloading, because the reload may call showChargeView again.
        dismissProgress();
        refreshChargeState();
    }

    @Override
    public void onStartWaiting() {

    }

    @Override
    public void onChargeBegin() {
        refreshChargeState();
    }

    @Override
    public void onChargeProgress(PileChargingData data, String remainTime) {
        // Null data is ignored; otherwise soc is scaled by 1/100, so soc 45 gives progress 0.45.
        if (data != null) {
            showEntryView();
            if (mChargeEntryView != null) {
                mChargeEntryView.startLogoAnimation();
                mChargeEntryView.setChargingProgress(data.soc / 100.0F);
                // a charge restored after a new start has no rule until the charging screen loads it
                if (data.ruleInfo != null) {
                    mChargeEntryView.showCarrier(data.ruleInfo.carr_id, data.ruleInfo.carr_name, data.ruleInfo.site_name);
                }
            }
        }
    }

    @Override
    public void onChargeFinished(PileChargingData data) {
        refreshChargeState();
    }

    @Override
    public void onChargeError(int errorCode, String info) {

    }

    @Override
    public Fragment getFragment() {
        // Returns itself to satisfy ServicesView.
        return this;
    }

    @Override
    public void onFragmentReady() {

    }

    @Override
    public void restoreState(Bundle curChargeInfo) {

    }

    @Override
    public boolean onBackPressed() {
        // Returns false, leaving the back press to the host.
        return false;
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }
}
