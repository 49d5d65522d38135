/*
 * Starts paying a single bill as soon as it is constructed; there are no other methods to call.
 * The path it takes depends only on the user's cached default payment, and both paths report
 * failures through the same toast.
 */
package com.obdavel.xianyidian.module.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.unionpay.UPPayAssistEx;
import com.obdavel.xianyidian.constant.PayType;
import com.obdavel.xianyidian.data.cache.PayCache;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.PayReturnOrderLoader;
import com.obdavel.xianyidian.data.network.loader.RecordRepayLoader;
import com.obdavel.xianyidian.model.event.PayEvent;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.params.OrderInfo;
import com.obdavel.xianyidian.model.params.RecordListModel;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Pays one charge bill with the user's default payment. UnionPay goes through its plug-in, which
 * answers the activity's onActivityResult with "pay_result"; every other method is withheld by the
 * server, after which the record lists reload.
 */
public class PaymentManager {

    public PaymentManager(final Activity activity, RecordListModel.BillInfo bill) {
        // The bill is cached before either request goes out, so it is already stored whenever an
        // answer comes back.
        PayCache.getInstance().setBillInfo(bill);
        if (UserCache.getInstance().getDefaultPay() == PayType.PAY_UNIONPAY) {
            // For UnionPay, the server first returns an order, and its tn is handed to the
            // plug-in, which starts on the given activity.
            new PayReturnOrderLoader().post(PayType.PAY_UNIONPAY, bill.session_id, new LoaderListener<OrderInfo>() {
                @Override
                public void onLoadEnd(int pageflag, OrderInfo order) {
                    UPPayAssistEx.startPay(activity, null, null, order.tn, "00");
                }

                @Override
                public void onLoadError(int pageflag, int errCode, String errMsg) {
                    showError(errMsg);
                }
            });
        } else {
            // Any other default pays the bill by its bill_id on the server; on success it shows a
            // toast and posts PayEvent(true) to EventBus subscribers.
            new RecordRepayLoader(bill.bill_id, new LoaderListener<BaseData>() {
                @Override
                public void onLoadEnd(int pageflag, BaseData data) {
                    ToastUtil.show("支付成功！");
                    EventBus.getDefault().post(new PayEvent(true));
                }

                @Override
                public void onLoadError(int pageflag, int errCode, String errMsg) {
                    showError(errMsg);
                }
            }).reload();
        }
    }

    private static void showError(String errMsg) {
        // Shows the server's message if there is one, and a general failure text otherwise.
        ToastUtil.show(TextUtils.isEmpty(errMsg) ? "支付失败！" : errMsg);
    }
}
