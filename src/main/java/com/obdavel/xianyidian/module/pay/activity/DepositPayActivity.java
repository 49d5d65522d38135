/*
 * Lets the user pay the deposit through one of three channels, each of which first asks
 * PrepayOrderNoLoader for an order with a channel-specific flag and then hands the returned order
 * data to that channel's client. Alipay runs through initTitleBar, WeChat through payWithWeixin
 * after an installed-version check, and UnionPay through showSoftInput. The UnionPay plugin
 * reports back in onActivityResult, where a success triggers initListeners to reload the user from
 * the server into UserCache. All three order requests share the same loading-dialog handling and
 * the same mapping of error 604 to a fixed message.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;
import com.obdavel.social.share.ShareManager;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.GeoUtils;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.data.cache.PayCache;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.GetUserInfoLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.PrepayOrderNoLoader;
import com.obdavel.xianyidian.model.params.OrderInfo;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.model.params.WalletModel;
import com.obdavel.xianyidian.module.pay.alipay.AlipayPayer;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

/**
 * 押金支付
 */
@ContentLayout(value = R.layout.activity_deposit_pay)
public class DepositPayActivity extends BaseActivity {

    /**
     * The bound fields are assigned by DepositPayActivity_ViewBinding from outside this class, so
     * they must stay non-private, and they are null before binding and after unbind.
     */
    @BindView(R.id.deposit_pay_money)
    TextView depositPayMoney;
    @BindView(R.id.deposit_pay_zhifubao)
    RelativeLayout depositPayZhifubao;
    @BindView(R.id.deposit_pay_weixin)
    RelativeLayout depositPayWeixin;
    @BindView(R.id.deposit_pay_unionpay)
    RelativeLayout depositPayUnionpay;
    @BindView(R.id.deposit_pay_tip)
    TextView depositPayTip;

    private ProgressDialog progressDialog;


    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("缴纳成功");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // The single refund date from TimeUtils fills the placeholder in the pay_hint resource, so
        // that string must take exactly one format argument.
        depositPayTip.setText(String.format(getString(R.string.pay_hint), TimeUtils.getRefundDate()));

        // assure_money is shown in hundredths: 5000 becomes 5000 / 100f = 50.0 before
        // GeoUtils.formatTwoDecimals. With no cached wallet, the text keeps its layout default.
        WalletModel walletModel = UserCache.getInstance().getWalletModel();
        if (walletModel != null) {
            depositPayMoney.setText(GeoUtils.formatTwoDecimals(walletModel.assure_money / 100f) + "元");
        }
    }

    /**
     * Call back after the UnionPay plugin finished
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither requestCode nor resultCode is checked, so any returning result that carries a
        // pay_result string is handled. Results without extras, or without that string, are
        // ignored.
        if (data != null) {
            String str = data.getStringExtra("pay_result");
            if (str == null)
                return;
            String msg = "";
            // The match ignores case. "success" shows no toast and refreshes the user, while
            // "fail" and "cancel" each toast a message. Any other value stays silent because msg
            // remains empty.
            if (str.equalsIgnoreCase("success")) {
                initListeners();
            } else if (str.equalsIgnoreCase("fail")) {
                msg = "支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "取消支付";
            }
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showShort(msg);
            }
        }
    }

    @OnClick({R.id.deposit_pay_zhifubao, R.id.deposit_pay_weixin, R.id.deposit_pay_unionpay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deposit_pay_unionpay:
                showSoftInput();
                break;
            case R.id.deposit_pay_weixin:
                // minimum WeChat API level that supports payment
                boolean isPaySupported = ShareManager.getWxApi().getWXAppSupportAPI() >= 570425345;
                // If the installed WeChat reports a lower API level, the user is told to check the
                // version and no order is requested.
                if (!isPaySupported) {
                    Toast.makeText(this,
                            "请检查当前微信版本是否正确", Toast.LENGTH_SHORT).show();
                    break;
                }
                payWithWeixin();
                break;
            case R.id.deposit_pay_zhifubao:
                initTitleBar();
                break;
        }
    }

    /**
     * Reloads the user profile after a UnionPay success so that UserCache picks up the server's
     * current state. The non-cancelable dialog is dismissed on both outcomes. A null model leaves
     * the cache untouched, and errors show the server message or a fallback text.
     */
    private void initListeners() {
        showLoadingDialog("正在获取支付结果信息..", false, null);

        GetUserInfoLoader getUserInfoLoader = new GetUserInfoLoader();
        getUserInfoLoader.setLoadListener(new LoaderListener<User>() {
            @Override
            public void onLoadEnd(int pageflag, User model) {
                dismissLoadingDialog();
                if (model != null) {
                    UserCache.getInstance().updateUserInfo(model);
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                dismissLoadingDialog();
                Toast.makeText(activity,
                        TextUtils.isEmpty(errMsg) ? "获取支付结果失败，请重新再试!" : errMsg,
                        Toast.LENGTH_SHORT).show();
            }
        });
        getUserInfoLoader.reload();
    }

    /**
     * Requests an order with flag 4 and then starts AlipayPayer with the returned order_no. The
     * amount is the fixed string "50.0", not the value shown in depositPayMoney.
     */
    private void initTitleBar() {
        showLoadingDialog("正在生成订单...", false, null);
        PrepayOrderNoLoader loader = new PrepayOrderNoLoader();
        loader.post(4, 5000, new LoaderListener<OrderInfo>() {
            @Override
            public void onLoadEnd(int pageflag, OrderInfo model) {
                dismissLoadingDialog();
                AlipayPayer payer = new AlipayPayer(activity);
                payer.pay("50.0", model.order_no);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                dismissLoadingDialog();
                // Error 604 always gets the fixed message, whatever errMsg says. Other errors
                // prefer the server's errMsg and fall back to a generic text when it is empty.
                if (errCode == 604) {
                    Toast.makeText(activity,
                            "您已经进行过预授权验证，请重启软件后再次查看",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity,
                            TextUtils.isEmpty(errMsg) ? "获取订单失败，请重新再试!" : errMsg,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests an order with flag 6 and launches the UnionPay plugin with the returned tn. The
     * payment outcome arrives later through onActivityResult, not through this listener.
     */
    private void showSoftInput() {
        showLoadingDialog("正在生成订单...", false, null);

        PrepayOrderNoLoader loader = new PrepayOrderNoLoader();
        loader.post(6, 5000, new LoaderListener<OrderInfo>() {
            @Override
            public void onLoadEnd(int pageflag, OrderInfo model) {
                /*************************************************
                 * 通过银联工具类启动支付插件
                 ************************************************/
                UPPayAssistEx.startPay(activity, null, null, model.tn, "00");
                // The dialog is dismissed only after startPay returns, so it stays visible while
                // the plugin is being launched.
                dismissLoadingDialog();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                dismissLoadingDialog();
                // Uses the same error mapping as initTitleBar.
                if (errCode == 604) {
                    Toast.makeText(activity,
                            "您已经进行过预授权验证，请重启软件后再次查看",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity,
                            TextUtils.isEmpty(errMsg) ? "获取订单失败，请重新再试!" : errMsg,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Clears the money, electricity, time and sid fields of PayCache before the order request, so
     * any values left from an earlier payment are gone when this deposit payment starts.
     */
    private void payWithWeixin() {
        showLoadingDialog("正在生成订单...", false, null);
        PayCache.getInstance().setMoney("");
        PayCache.getInstance().setElectricity("");
        PayCache.getInstance().setTime("");
        PayCache.getInstance().setSid("");
        PrepayOrderNoLoader prepayOrderNoLoader = new PrepayOrderNoLoader();
        prepayOrderNoLoader.post(5, 5000, new LoaderListener<OrderInfo>() {
            @Override
            public void onLoadEnd(int pageflag, OrderInfo model) {
                dismissLoadingDialog();
                showLoadingDialog("", false, null);
                // The request is built from the server's prepayid, noncestr, timestamp and sign.
                // The sign is passed through unchanged, so these fields must be sent exactly as
                // received.
                PayReq request = new PayReq();
                request.appId = "YOUR_WEIXIN_APP_ID";
                request.partnerId = "YOUR_WEIXIN_PARTNER_ID";
                request.prepayId = model.prepayid;
                request.nonceStr = model.noncestr;
                request.timeStamp = model.timestamp;
                request.packageValue = "Sign=WXPay";
                request.sign = model.sign;

                // This method returns after handing the request to WeChat; nothing here waits for
                // the payment result.
                ShareManager.getWxApi().sendReq(request);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Logger.error("WeixinPay failed. errCode:" + errCode + ", errMdg:");
                Logger.info(errMsg);
                dismissLoadingDialog();
                // Uses the same error mapping as initTitleBar.
                if (errCode == 604) {
                    Toast.makeText(activity,
                            "您已经进行过预授权验证，请重启软件后再次查看",
                            Toast.LENGTH_SHORT).show();
                } else {

                    Toast.makeText(activity,
                            TextUtils.isEmpty(errMsg) ? "获取订单失败，请重新再试!" : errMsg,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
