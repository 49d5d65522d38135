/*
 * Walks the deposit screen through its unpaid, paid and refunded states for a new user. The
 * UnionPay plug-in answers whatever UPPayAssistEx.setNextResult gave it. The backend marks an
 * order paid after Wallet.payNextOrder, so both are set before the second tap. The screen's text
 * is polled through texts on its decor view, because each state change arrives asynchronously.
 */
package com.obdavel.xianyidian.module.pay.activity;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.AppStart.tap;
import static com.obdavel.xianyidian.AppStart.texts;
import static com.obdavel.xianyidian.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.backend.Wallet;
import com.obdavel.xianyidian.module.pay.PaySteps;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;
import com.unionpay.UPPayAssistEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The deposit from the mine tab: paying it (the pay plug-in answers unpaid until the test pays) and refunding it. */
@RunWith(RobolectricTestRunner.class)
public class WalletAndDepositTest {

    @Test
    public void paysTheDepositWithUnionPayThenRefundsIt() {
        MainActivity main = AppStart.toMain();
        AppStart.login(main, "13900000015");
        View mine = AppStart.tab(main, AppStart.TAB_MINE).getView();
        tap(mine.findViewById(id("tv_deposit")));
        DepositActivity deposit = AppStart.next(DepositActivity.class);
        View screen = deposit.getWindow().getDecorView();
        // A new account owes the 50.00 deposit.
        waitFor("the deposit owed", () -> texts(screen).contains("需缴纳保证金(元)\n50.00"));

        // no bank pays here: the plug-in answers cancelled and nothing is paid
        tap(deposit.findViewById(id("pay_unionpay_layout")));
        waitFor("the plug-in's answer", () -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // The deposit is still owed after the cancelled payment.
        assertTrue(texts(screen).contains("需缴纳保证金(元)\n50.00"));

        // The plug-in is told to answer success and the backend to pay the next order; the screen
        // then switches to the paid amount.
        UPPayAssistEx.setNextResult("success");
        Wallet.payNextOrder();
        tap(deposit.findViewById(id("pay_unionpay_layout")));
        waitFor("the paid deposit", () -> texts(screen).contains("已缴纳保证金(元)\n50.00"));
        // The paid state shows the refund layout.
        assertEquals(View.VISIBLE, deposit.findViewById(id("refund_layout")).getVisibility());

        tap(deposit.findViewById(id("refund_btn")));
        // The refund is confirmed in a dialog; a second dialog reports it, and the screen goes
        // back to owing 50.00.
        PaySteps.tapDialog("退款");
        waitFor("the refund", () -> PaySteps.dialogTexts().contains("保证金已原路退回，请查收"));
        waitFor("the deposit owed again", () -> texts(screen).contains("需缴纳保证金(元)\n50.00"));
    }
}
