/*
 * Shows a user's deposit and lets them pay it by Alipay, WeChat or UnionPay, or ask for it back.
 * The wallet is first taken from UserCache, then reloaded from the network on every resume, every
 * new intent, each successful payment result and each refund. A successful load maps is_assure to
 * one of three view states and shows one of the pay, refund and complete layouts. Each payment
 * path first asks PrepayOrderNoLoader for an order for wallet.assure_money, then hands the
 * returned fields to the matching payment SDK. The refunding flag is set while a wallet or refund
 * request runs and keeps the refund dialog from opening.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.unionpay.UPPayAssistEx;
import com.obdavel.social.share.ShareManager;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.common.lib.permission.PermissionCallback;
import com.obdavel.common.lib.permission.PermissionRequest;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.GeoUtils;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.constant.Constants.LoadType;
import com.obdavel.xianyidian.data.cache.PayCache;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.DepositRefundLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.PrepayOrderNoLoader;
import com.obdavel.xianyidian.data.network.loader.WalletLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.params.OrderInfo;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.model.params.WalletModel;
import com.obdavel.xianyidian.module.pay.alipay.AlipayPayer;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import java.util.List;

/**
 * 保证金缴纳/退款页
 */

@ContentLayout(R.layout.activity_deposit)
@Route(path = "/yidian/presenter/myDeposit")
public class DepositActivity extends BaseActivity {

    @BindView(R.id.pay_wxpay_layout)
    LinearLayout payWxpayLayout;
    @BindView(R.id.pay_alipay_layout)
    LinearLayout payAlipayLayout;
    @BindView(R.id.pay_unionpay_layout)
    LinearLayout payUnionpayLayout;
    /**
     * payLayout, refundLayout and completeLayout are the three alternative containers; updateView
     * makes one VISIBLE and the other two GONE.
     */
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.deposit_state_toast)
    TextView depositStateToast;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.refund_btn)
    Button refundBtn;
    @BindView(R.id.refund_layout)
    LinearLayout refundLayout;
    @BindView(R.id.complete_layout)
    LinearLayout completeLayout;
    @BindView(R.id.refund_current_btn)
    Button refundCurrentBtn;
    @BindView(R.id.deposit_description)
    TextView depositDescription;
    @BindView(R.id.complete_btn)
    Button completeBtn;

    /**
     * Last wallet shown on screen; null until initListeners finds one in UserCache or
     * refreshWallet succeeds, and all three payment methods read assure_money from it.
     */
    private WalletModel wallet;
    private ProgressDialog progressDialog;
    /**
     * True while a wallet reload or refund request is in flight; the refund buttons ignore clicks
     * while it is set, and both listeners clear it on end and on error alike.
     */
    private boolean refunding = false;

    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so the state is fetched again after the user
        // comes back from a payment app.
        refreshWallet();
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // Shows the cached wallet at once, if there is one, ahead of the network reload.
        initListeners();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only reloads the wallet; the new intent itself is neither read nor stored.
        refreshWallet();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns with nothing done when there is no result intent, when it carries no
        // "pay_result", or before any wallet has been loaded or taken from the cache.
        if (data == null || wallet == null)
            return;
        String payResult = "";
        // Only this extra is read; other data in the result intent is ignored.
        String str = data.getStringExtra("pay_result");
        if (str == null)
            return;
        // Matched case-insensitively; any pay_result other than success, fail or cancel leaves
        // payResult empty, so no toast is shown.
        if (str.equalsIgnoreCase("success")) {
            // Marks the deposit as paid locally: is_assure 2 maps to state 1, the refund layout,
            // and assure_money 0 means nothing more is owed; the cached user receives the same
            // wallet and balance before the server copy replaces them.
            wallet.is_assure = 2;
            wallet.assure_money = 0;

            //刷新cash的balance
            UserCache.getInstance().getUser().balance = wallet.money;
            UserCache.getInstance().getUser().wallet = wallet;

            // The server reply overwrites these local values through UserCache.refreshWalletInfo
            // and the wallet field.
            refreshWallet();
        } else if (str.equalsIgnoreCase("fail")) {
            payResult = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            payResult = "取消支付";
        }

        if (!TextUtils.isEmpty(payResult))
            showShortToast(payResult);
    }

    private void initListeners() {
        // Renders the cached wallet, if any; click handling comes from the OnClick annotation on
        // onViewClicked.
        wallet = UserCache.getInstance().getUser().wallet;
        if (wallet != null) {
            updateView(getWalletState(wallet));
        }
    }

    // 0 shows the completed layout, 1 the refund layout, 2 the payment layout
    @LoadType
    private int getWalletState(@NonNull WalletModel wallet) {

        // Starts at 2, so any is_assure other than 1 or 2, including the 0 set after a refund,
        // shows the payment layout; 1 gives 0 and 2 gives 1.
        @LoadType int state = 2;

        switch (wallet.is_assure) {
            case 1:
                state = 0;
                break;
            case 2:
                state = 1;
                break;
            default:
                break;
        }
        return state;
    }

    private void updateView(@LoadType int state) {
        // Does nothing while wallet is null, and a state outside 0 to 2 changes nothing; amounts
        // are in hundredths and are divided by 100.0F before formatting.
        if (wallet != null) {
            switch (state) {
                case 0:
                    payLayout.setVisibility(View.GONE);
                    refundLayout.setVisibility(View.GONE);
                    completeLayout.setVisibility(View.VISIBLE);
                    depositStateToast.setText("已缴纳保证金(元)");
                    // Shows what is held beyond the amount still owed: money 10000 with
                    // assure_money 0 gives 100.0 before formatting.
                    money.setText(GeoUtils.formatTwoDecimals((wallet.money - wallet.assure_money) / 100.0F));
                    break;
                case 1:
                    payLayout.setVisibility(View.GONE);
                    refundLayout.setVisibility(View.VISIBLE);
                    completeLayout.setVisibility(View.GONE);
                    depositStateToast.setText("已缴纳保证金(元)");
                    // Shows the whole balance, e.g. money 9900 gives 99.0.
                    money.setText(GeoUtils.formatTwoDecimals(wallet.money / 100.0F));
                    break;
                case 2:
                    payLayout.setVisibility(View.VISIBLE);
                    refundLayout.setVisibility(View.GONE);
                    completeLayout.setVisibility(View.GONE);
                    depositStateToast.setText("需缴纳保证金(元)");
                    // Shows the amount still to pay, e.g. assure_money 9900 gives 99.0.
                    money.setText(GeoUtils.formatTwoDecimals(wallet.assure_money / 100.0F));
                    break;
            }
        }
    }

    @OnClick({R.id.pay_wxpay_layout, R.id.tv_back,
            R.id.pay_alipay_layout, R.id.pay_unionpay_layout, R.id.refund_btn,
            R.id.refund_current_btn, R.id.deposit_description, R.id.complete_btn})
    public void onViewClicked(View view) {
        // The ids listed in the OnClick annotation must match these case labels for a view to do
        // anything.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.refund_btn:
            case R.id.refund_current_btn:
                // Clicks are ignored while a wallet reload or refund is running; only index -1
                // from the dialog starts the refund, and any other index, such as the single
                // cancel option, does nothing.
                if (!refunding)
                    new ActionSheetDialog("退款确认", "保证金退款后，将无法在" + getString(R.string.app_name) + "APP上使用充电服务，请确认是否退款？",
                            "退款", new String[]{"取消"}, null, activity, ActionSheetDialog.DialogStyle.Alert,
                            new IndexedResultCallback() {
                                @Override
                                public void onIndexedResult(Object option, int index) {
                                    switch (index) {
                                        case -1:
                                            requestRefund();
                                            break;
                                    }
                                }
                            }).show();
                break;
            case R.id.deposit_description:
                new ActionSheetDialog("保证金", getString(R.string.deposit_description), "知道了", null, null,
                        this, ActionSheetDialog.DialogStyle.Alert, null).setMessageGravity(3).show();
                break;
            case R.id.pay_alipay_layout:
                payByAlipay();
                break;
            case R.id.pay_unionpay_layout:
                payByUnionpay();
                break;
            case R.id.pay_wxpay_layout:
                // WeChat must be installed before any order is requested, so with it missing no
                // loading dialog is shown and no pay action is stored.
                if (ShareManager.getShareApi().isInstall(DepositActivity.this, SHARE_MEDIA.WEIXIN)) {
                    payByWeixin();
                } else {
                    showShortToast("请安装微信后再使用微信支付");
                }
                break;
            case R.id.complete_btn:
                // Switches to the payment layout locally without a request; the next wallet reload
                // redraws the screen from is_assure.
                updateView(2);
                break;
        }
    }

    private void payByAlipay() {
        // Shows a loading dialog, requests an order for wallet.assure_money, then passes the
        // returned amount and order number to AlipayPayer.
        showLoadingDialog("正在生成订单...", false, null);
        PrepayOrderNoLoader prepayOrderNoLoader = new PrepayOrderNoLoader();
        prepayOrderNoLoader.post(4, wallet.assure_money, new LoaderListener<OrderInfo>() {
            @Override
            public void onLoadEnd(int pageflag, OrderInfo model) {
                dismissLoadingDialog();
                AlipayPayer alipay = new AlipayPayer(activity);
                // model.money is parsed and divided by 100, so "1999" becomes 19.99 and is passed
                // in its string form; text that is not a number makes parseFloat throw.
                float rmb = Float.parseFloat(model.money) / 100;
                alipay.pay(rmb + "", model.order_no);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // Code and message are logged as two separate entries.
                Logger.e("Alipay order failed, errCode:" + errCode + ", errMsg:");
                Logger.log(errMsg);
                dismissLoadingDialog();

                // Error 604 gets a fixed message asking the user to restart the app; all other
                // codes show errMsg, or a default text when it is empty.
                if (errCode == 604) {
                    showShortToast("您已经进行过保证金缴纳，请重启软件后再次查看");
                    Toast.makeText(activity, "您已经进行过保证金缴纳，请重启软件后再次查看", Toast.LENGTH_SHORT).show();
                } else {
                    showShortToast(TextUtils.isEmpty(errMsg) ?
                            "获取订单失败，请重新再试!" : errMsg);
                }
            }
        });
    }

    private void payByUnionpay() {
        // Unlike the other two paths, this shows no loading dialog; the order's tn is handed
        // straight to UPPayAssistEx.startPay.
        PrepayOrderNoLoader prepayOrderNoLoader = new PrepayOrderNoLoader();
        prepayOrderNoLoader.post(6, wallet.assure_money, new LoaderListener<OrderInfo>() {
            @Override
            public void onLoadEnd(final int pageflag, final OrderInfo model) {
                UPPayAssistEx.startPay(activity, null, null, model.tn, "00");
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Logger.e("UnionPay order failed, errCode:" + errCode + ", errMsg:");
                Logger.log(errMsg);
                // errMsg is not shown here; any code other than 604 gets the same default text.
                if (errCode == 604) {
                    showShortToast("您已经进行过保证金缴纳，请重启软件后再次查看");
                } else
                    showShortToast("获取订单失败，请重新再试!");
            }
        });
    }

    private void payByWeixin() {
        showLoadingDialog("正在生成订单...", false, null);
        // Pay action 102 is stored in PayCache before the order request, so it stays set even if
        // the request fails.
        PayCache.getInstance().setPayAction(102);

        PrepayOrderNoLoader prepayOrderNoLoader = new PrepayOrderNoLoader();
        prepayOrderNoLoader.post(5, wallet.assure_money, new LoaderListener<OrderInfo>() {
            @Override
            public void onLoadEnd(int pageflag, OrderInfo model) {
                // The PayReq is built from the order's prepayid, noncestr, timestamp and sign plus
                // fixed app values, then sent through the WeChat API obtained from ShareManager.
                PayReq request = new PayReq();

                request.appId = "YOUR_WEIXIN_APP_ID";
                request.partnerId = "YOUR_WEIXIN_PARTNER_ID";
                request.prepayId = model.prepayid;
                request.nonceStr = model.noncestr;
                request.timeStamp = model.timestamp;
                request.packageValue = "Sign=WXPay";
                request.sign = model.sign;
                ShareManager.getWxApi().sendReq(request);

                // The loading dialog closes only after the request has been sent.
                dismissLoadingDialog();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Logger.e("WeixinPay order failed, errCode:" + errCode + ", errMsg:");
                Logger.log(errMsg);
                dismissLoadingDialog();
                if (errCode == 604) {
                    showShortToast("您已经进行过保证金缴纳，请重启软件后再次查看");
                } else {
                    showShortToast(TextUtils.isEmpty(errMsg) ?
                            "获取订单失败，请重新再试!" : errMsg);
                }
            }
        });
    }

    /**
     * 申请退款
     */
    public void requestRefund() {
        // Raised before the request, so the refund buttons stay inert until the loader answers.
        refunding = true;
        DepositRefundLoader loader = new DepositRefundLoader();
        loader.setLoadListener(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int pageflag, BaseData model) {
                refunding = false;

                //退款申请成功后，修改当前余额和保证金申请状态
                User user = UserCache.getInstance().getUser();
                // Sets a local refunded state: balance 0, the whole money owed again and is_assure
                // 0, which is the payment layout; refreshWallet then replaces it with server data.
                user.balance = 0;
                user.wallet.assure_money = user.wallet.money;
                user.wallet.is_assure = 0;
                refreshWallet();

                new ActionSheetDialog("退款成功", "保证金已原路退回，请查收", "知道了",
                        null, null, activity, ActionSheetDialog.DialogStyle.Alert,
                        new IndexedResultCallback() {
                            @Override
                            public void onIndexedResult(Object option, int index) {
                                // Any answer to the success dialog starts DepositActivity again
                                // with a slide transition.
                                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, DepositActivity.class));
                            }
                        }).show();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                refunding = false;
                // Each known code gets its own reaction: 5051 and 5055 show fixed alerts, 5052
                // opens the charge records route for any answer, 5054 only reloads the wallet,
                // 5056 shows errMsg, 5059 offers to call support, and any other code shows errMsg
                // with the support number.
                if (errCode == 5051) {
                    new ActionSheetDialog("申请失败", "当前处于充电状态，充电完成后可申请退款。", "知道了",
                            null, null, activity, ActionSheetDialog.DialogStyle.Alert,
                            null).show();
                } else if (errCode == 5052) {
                    new ActionSheetDialog("申请失败", "您有一笔充电费正等待支付",
                            "取消", new String[]{"去支付"}, null,
                            activity, ActionSheetDialog.DialogStyle.Alert,
                            new IndexedResultCallback() {
                                @Override
                                public void onIndexedResult(Object option, int index) {
                                    PageRouter.navigateTo(activity, "/yidian/presenter/chargeRecorder");
                                }
                            }).show();
                } else if (errCode == 5054) {
                    refreshWallet();
                } else if (errCode == 5055) {
                    new ActionSheetDialog("申请失败", "您已经申请过退款，请稍后查收",
                            "确定", null, null, activity,
                            ActionSheetDialog.DialogStyle.Alert,
                            new IndexedResultCallback() {
                                @Override
                                public void onIndexedResult(Object option, int index) {

                                }
                            }).show();
                } else if (errCode == 5056) {
                    new ActionSheetDialog("申请失败", errMsg, "确定", null, null, activity,
                            ActionSheetDialog.DialogStyle.Alert,
                            new IndexedResultCallback() {
                                @Override
                                public void onIndexedResult(Object option, int index) {

                                }
                            }).show();
                } else if (errCode == 5059) {
                    callCustomerService();
                } else
                    new ActionSheetDialog("申请失败", errMsg + "\n" + " 客服电话：" + "000-00000000",
                            "确定", null, null, activity, ActionSheetDialog.DialogStyle.Alert,
                            null).show();
            }
        });
        // The request starts only here, after the listener has been attached.
        loader.reload();
    }

    /**
     * 提示联系人工客服进行退款
     */
    private void callCustomerService() {
        // Index 0, the first option, asks for the CALL_PHONE runtime permission and dials the
        // support number only if it is granted; a denial shows a toast, and index 1 does nothing.
        new ActionSheetDialog("请联系人工客服进行退款\n" + "000-00000000", null, null,
                new String[]{"是", "否"}, null, activity,
                ActionSheetDialog.DialogStyle.Alert,
                new IndexedResultCallback() {
                    @Override
                    public void onIndexedResult(Object option, int index) {
                        switch (index) {
                            case 0:
                                PermissionRequest.with(DepositActivity.this.activity).runtime()
                                        .permission(Manifest.permission.CALL_PHONE)
                                        .onGranted(new PermissionCallback<List<String>>() {
                                            @Override
                                            public void onAction(List<String> data) {
                                                ActivityUtils.callPhone(DepositActivity.this.activity,
                                                        "000-00000000");
                                            }
                                        })
                                        .onDenied(new PermissionCallback<List<String>>() {
                                            @Override
                                            public void onAction(List<String> data) {
                                                ToastUtil.show("电话权限申请失败！");
                                            }
                                        })
                                        .start();
                                break;
                            case 1:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * 刷新钱包信息
     */
    private void refreshWallet() {
        // Shares refunding with requestRefund, so refund clicks are ignored while the wallet
        // loads; both outcomes close any loading dialog, including the one left open by a refund
        // or payment path.
        refunding = true;
        WalletLoader loader = new WalletLoader();
        loader.load(new LoaderListener<WalletModel>() {
            @Override
            public void onLoadEnd(int pageflag, WalletModel mod) {
                refunding = false;
                dismissLoadingDialog();
                // The fresh wallet goes to UserCache as well as to this field, so onActivityResult
                // and later reads of the cached user see it.
                UserCache.getInstance().refreshWalletInfo(mod);
                wallet = mod;
                updateView(getWalletState(wallet));
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Logger.e("Load Wallet Ballance failed, errCode:" + errCode + ",errMsg:" + errMsg);
                refunding = false;
                dismissLoadingDialog();
                // With no wallet shown yet, the cached one is used but the payment layout, state
                // 2, is forced whatever its is_assure; with none cached either, a toast is shown
                // and the screen closes. With a wallet already shown, that wallet is simply drawn
                // again.
                if (wallet == null) {
                    if (UserCache.getInstance().getUser().wallet == null) {
                        showShortToast("获取钱包数据失败");
                        finish();
                    } else {
                        wallet = UserCache.getInstance().getUser().wallet;
                        updateView(2);
                    }
                } else {
                    updateView(getWalletState(wallet));
                }
            }
        });
    }
}
