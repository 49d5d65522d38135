/*
 * Builds an order string from an amount and an order number and hands it to the Alipay SDK on a
 * short-lived background thread. The result status is then handed back to the activity's UI
 * thread, where it becomes one of three toasts. Only a paid result also posts a PayEvent on the
 * default EventBus.
 */
package com.obdavel.xianyidian.module.pay.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.obdavel.xianyidian.model.event.PayEvent;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Pays an order that the server made with the Alipay SDK. The SDK blocks until Alipay answers, so
 * it runs off the main thread; its answer comes back on the main thread: "9000" is paid (the screens
 * hear a PayEvent and reload), anything else is shown as not paid.
 */
public class AlipayPayer {

    private final Activity activity;

    public AlipayPayer(Activity activity) {
        this.activity = activity;
    }

    /** money in yuan, as text */
    public void pay(String money, String orderNo) {
        // Each value sits inside double quotes, so money "50.00" with order "A1" gives
        // out_trade_no="A1"&subject="保证金"&total_fee="50.00".
        final String orderInfo = "out_trade_no=\"" + orderNo + "\"&subject=\"保证金\"&total_fee=\"" + money + "\"";
        Thread thread = new Thread(() -> {
            String status;
            try {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // A null result map and a runtime exception from the SDK both end up as a null
                // status, which onResult shows as a plain failure.
                status = result == null ? null : result.get("resultStatus");
            } catch (RuntimeException e) {
                status = null;
            }
            // The status is copied to a final local because the lambda posted to the UI thread can
            // only capture effectively final values.
            final String answer = status;
            activity.runOnUiThread(() -> onResult(answer));
        }, "alipay");
        // As a daemon thread, a payment still waiting on the SDK does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    private void onResult(String status) {
        if ("9000".equals(status)) {
            ToastUtil.show("支付成功");
            EventBus.getDefault().post(new PayEvent(true));
        } else if ("6001".equals(status)) {
            ToastUtil.show("取消支付");
        } else {
            // A null or empty status shows the bare failure text, and any other code is appended,
            // so "4000" shows "支付失败！(4000)".
            ToastUtil.show(TextUtils.isEmpty(status) ? "支付失败！" : "支付失败！(" + status + ")");
        }
    }
}
