/*
 * Shared test steps for the pay, wallet and invoice tests. byText searches a view tree for an
 * exact text, and the dialog helpers build on it. chargedOnce sets up a logged-in account's
 * history directly through backend loaders. dialogTexts and tapDialog both use
 * ShadowDialog.getLatestDialog, so they act on whichever dialog was shown last. chargedOnce's
 * steps must run in order: pay the deposit, set the default payment, start a charge, ask again
 * with its sid, let time pass, then end it.
 */
package com.obdavel.xianyidian.module.pay;

import static com.obdavel.xianyidian.TestBackend.await;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.TestBackend;
import com.obdavel.xianyidian.backend.Charging;
import com.obdavel.xianyidian.backend.Wallet;
import com.obdavel.xianyidian.data.network.loader.Defaultpay;
import com.obdavel.xianyidian.data.network.loader.PileEndLoader;
import com.obdavel.xianyidian.data.network.loader.PileStartLoader;
import com.obdavel.xianyidian.data.network.loader.PrepayOrderNoLoader;
import com.obdavel.xianyidian.model.params.OrderInfo;
import com.obdavel.xianyidian.model.params.PileStatus;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Steps that the wallet, pay-account and invoice tests share. */
public final class PaySteps {

    private PaySteps() {
    }

    /** The shown text view under the view with exactly this text, or null. */
    public static TextView byText(View view, String text) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so a hidden view
        // with the same text never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The search is depth-first with children in order, so among duplicates the one earliest
        // in the tree is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text the dialog on top shows. */
    public static String dialogTexts() {
        return AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Taps the button of the dialog on top. */
    public static void tapDialog(String button) {
        AppStart.tap(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
    }

    /**
     * For a logged-in user, as earlier visits of the app left it: the deposit paid, Alipay the
     * default payment, and one charge at the pile for a moment, its bill withheld.
     */
    public static void chargedOnce(String pile) throws Exception {
        // Makes the backend treat the next order as paid, so the deposit prepay that follows
        // completes without a payment screen.
        Wallet.payNextOrder();
        TestBackend.<OrderInfo>await(listener -> new PrepayOrderNoLoader().post(4, Wallet.DEPOSIT, listener));
        // Default pay 2 is the value PayAccountsTest reads back after choosing Alipay.
        await(new Defaultpay(2)::load);
        PileStatus started = await(new PileStartLoader(pile)::load);
        PileStartLoader connected = new PileStartLoader(pile);   // asked again once the pile has connected
        // The second start request carries the sid from the first answer.
        connected.setRequestParams(0, started.sid);
        await(connected::load);
        // Advances the app clock two seconds, so the charge runs for a moment before it is ended.
        AppStart.run(Duration.ofSeconds(2));
        Charging.acceptNextPayment();
        await(new PileEndLoader(pile, started.sid)::load);
    }
}
