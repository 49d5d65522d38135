/*
 * Covers the payment settings of a newly logged-in user in one flow. From the charge tab's bind
 * button it opens the default-pay screen and checks which ways show. It then makes Alipay the
 * default and confirms this in UserCache and in the user record the backend returns. Finally it
 * goes through the mine tab's settings to the bound-accounts screen and checks the masked phone
 * and an unbound WeChat entry whose sign-in comes back cancelled.
 */
package com.obdavel.xianyidian.module.pay.activity;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.AppStart.tap;
import static com.obdavel.xianyidian.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.GetUserInfoLoader;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.obdavel.xianyidian.TestBackend.await;

/** The default payment way from the charge tab, and the accounts bound to the user from the settings. */
@RunWith(RobolectricTestRunner.class)
public class PayAccountsTest {

    @Test
    public void makesAlipayTheDefaultPaymentAndShowsTheBoundAccounts() throws Exception {
        MainActivity main = AppStart.toMain();
        AppStart.login(main, "13900000016");
        View charge = AppStart.tab(main, AppStart.TAB_CHARGE).getView();
        // The charge tab shows the bind button some time after it opens, so the test waits for it
        // to be shown; a tap before then would hit a hidden view.
        waitFor("the way to set a payment", () -> charge.findViewById(id("bind_button")).isShown());
        tap(charge.findViewById(id("bind_button")));
        DefaultPaySetingActivity ways = AppStart.next(DefaultPaySetingActivity.class);
        // A user with no default payment sees the tip layout.
        assertEquals(View.VISIBLE, ways.findViewById(id("default_pay_setting_tip_layout")).getVisibility());
        // no card bound through the Baidu wallet: its row does not show
        assertEquals(View.GONE, ways.findViewById(id("baidu_pay")).getVisibility());

        tap(ways.findViewById(id("alipay")));
        DefaultPayZhifubaoSettingActivity alipay = AppStart.next(DefaultPayZhifubaoSettingActivity.class);
        // Ticking the checkbox sends the choice; the bind layout being shown marks that the choice
        // went through.
        tap(alipay.findViewById(id("default_pay_setting_zhifubao_checkbtn")));
        waitFor("Alipay as the default", () -> alipay.findViewById(id("default_pay_setting_zhifubao_bindlayout")).isShown());
        assertEquals("设置支付宝为默认支付方式", ShadowToast.getTextOfLatestToast());
        // The value 2 is checked in the local cache and again in a fresh fetch of the user, so
        // both sides agree.
        assertEquals(2, UserCache.getInstance().getDefaultPay());
        User user = await(new GetUserInfoLoader()::load);
        assertEquals(2, user.default_pay);

        // the settings show the phone and which sign-in accounts are bound; signing in to one can't be had here
        AppStart.tab(main, AppStart.TAB_MINE);
        tap(main.findViewById(id("tv_settings")));
        tap(AppStart.next(android.app.Activity.class).findViewById(id("tv_bind_account")));
        BindAccountActivity accounts = AppStart.next(BindAccountActivity.class);
        // The phone number shows with its middle four digits masked.
        assertEquals("139****0016", ((TextView) accounts.findViewById(id("bind_phone_tv"))).getText().toString());
        // The WeChat entry is disabled because no WeChat account is bound.
        assertFalse(accounts.findViewById(id("bind_wx_tv")).isEnabled());
        tap(accounts.findViewById(id("bind_wx_rl")));
        // The cancelled-authorization toast comes later, so it is awaited rather than read at
        // once.
        waitFor("the sign-in's answer", () -> "授权已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user.wx_openid == null || user.wx_openid.isEmpty());
    }
}
