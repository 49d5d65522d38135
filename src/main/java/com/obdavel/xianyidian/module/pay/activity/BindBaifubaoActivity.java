/*
 * Runs a three-step card binding from one button. It asks the server for an order, passes the
 * order's order_no to the Baidu wallet, then reloads the user info and decides from the cache. The
 * binding flag covers all three steps, so repeat taps start nothing while a run is in progress,
 * and every way a run can end clears the flag.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.baidu.wallet.BaiduWallet;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.constant.PayType;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.GetUserInfoLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.PayReturnOrderLoader;
import com.obdavel.xianyidian.model.params.OrderInfo;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

/**
 * Binds a bank card through the Baidu wallet: the server makes a contract order, the wallet signs
 * it, and the user info read back from the server tells whether the card is bound.
 */
public class BindBaifubaoActivity extends YdBaseActivity {

    public static void start(FragmentActivity activity) {
        // Opens with the slide transition that ActivityUtils provides.
        ActivityUtils.startActivityWithSlide(activity, new Intent(activity, BindBaifubaoActivity.class));
    }

    /**
     * Set at the start of bind and cleared on every failure, on cancel and on the final answer.
     */
    private boolean binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_baifubao);
        setTopTitle("绑定银行卡");
        findViewById(R.id.btn_submit).setOnClickListener(v -> bind());
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    private void bind() {
        // A tap while a run is in progress is ignored.
        if (binding) {
            return;
        }
        binding = true;
        new PayReturnOrderLoader().post(PayType.PAY_BAIDU, new LoaderListener<OrderInfo>() {
            @Override
            public void onLoadEnd(int pageflag, OrderInfo order) {
                BaiduWallet.bindCard(order.order_no, result -> {
                    // "success" moves on to the check; "fail" shows the failure text, and any
                    // other result is treated as a cancel.
                    if ("success".equals(result)) {
                        checkBound();
                    } else {
                        binding = false;
                        ToastUtil.show("fail".equals(result) ? "绑卡失败！" : "绑卡已取消");
                    }
                });
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                binding = false;
                ToastUtil.show(TextUtils.isEmpty(errMsg) ? "获取订单失败，请重新再试!" : errMsg);
            }
        });
    }

    /** The server knows the card once the wallet's notice has reached it. */
    private void checkBound() {
        GetUserInfoLoader loader = new GetUserInfoLoader();
        loader.setLoadListener(new LoaderListener<User>() {
            @Override
            public void onLoadEnd(int pageflag, User user) {
                binding = false;
                if (user != null) {
                    UserCache.getInstance().updateUserInfo(user);
                }
                // Decided from the cache, so if the server returned no user, the previously cached
                // state gives the answer.
                if (UserCache.getInstance().isBindCard()) {
                    ToastUtil.show("绑卡成功");
                    // A local broadcast tells listeners inside this app that the card state
                    // changed, and then the screen closes.
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("****.util.CardBindStateChanged"));
                    finish();
                } else {
                    // Not bound yet: the screen stays open, and because the flag is already
                    // cleared, the user can tap again.
                    ToastUtil.show("绑卡结果确认中，请稍后再试");
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                binding = false;
                ToastUtil.show("获取绑卡结果失败，请重新再试!");
            }
        });
        // The listener is attached before reload starts the load.
        loader.reload();
    }
}
