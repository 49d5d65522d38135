/*
 * Tests cancelling an account, starting from the notice that its route opens and going through the
 * code screen. askForCode logs in, opens the flow, asks for a code and returns the screen. The
 * texted code comes back through a one-element array, since the method already returns the screen.
 * One test enters the right code and checks that the account ends both in the app and at the
 * server. The other enters a different code and checks that nothing changed. Each test uses its
 * own phone.
 */
package com.obdavel.xianyidian.presenter.ui.unbind;

import static com.obdavel.xianyidian.AppStart.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.TestBackend;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.GetUserInfoLoader;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.view.activity.LogInAndOutTest;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Cancelling the account, opened by its route, with a code texted to its phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancelTest {

    /** Logged in, from the cancelling notice to the code screen; gives it with the code texted. */
    private static AccountCancelGetCodeActivity askForCode(String phone, String[] code) {
        MainActivity main = AppStart.toMain();
        AppStart.login(main, phone);
        // no screen of the app leads here: its route opens it, as a link would
        PageRouter.navigateTo(main, "/yidian/presenter/accountUnbind");
        AccountUnbindActivity notice = AppStart.next(AccountUnbindActivity.class);
        AppStart.tap(notice.findViewById(id("btn_next")));
        AccountCancelGetCodeActivity cancel = AppStart.next(AccountCancelGetCodeActivity.class);
        // The screen masks the middle four digits, so 13700001201 shows as 137****1201.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7),
                ((TextView) cancel.findViewById(id("edt_phone_number"))).getText().toString());
        // The last message and the toast count are noted first, so the waits below react only to
        // what this tap causes.
        String before = TestBackend.BACKEND.lastSms(phone);
        int toasts = ShadowToast.shownToastCount();
        AppStart.tap(cancel.findViewById(id("btn_obtain_code")));
        AppStart.waitFor("the text message", () -> !TestBackend.BACKEND.lastSms(phone).equals(before));
        Matcher texted = Pattern.compile("\\d{6}").matcher(TestBackend.BACKEND.lastSms(phone));
        assertTrue(texted.find());
        code[0] = texted.group();
        // Both conditions are needed: a toast with the same text shown earlier would not satisfy
        // the wait, because the count must also rise.
        AppStart.waitFor("the code sent", () -> ShadowToast.shownToastCount() > toasts
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return cancel;
    }

    @Test
    public void cancelsTheAccountWithTheTextedCode() throws InterruptedException {
        String[] code = new String[1];
        AccountCancelGetCodeActivity cancel = askForCode("13700001201", code);
        // The user, with its token, is kept before cancelling logs out, so that token can be tried
        // at the server afterwards.
        User user = UserCache.getInstance().getUser();
        // The cancel button stays disabled until a code is entered, and entering one enables it.
        assertFalse(cancel.findViewById(id("btn_cancel")).isEnabled());
        ((TextView) cancel.findViewById(id("edt_code"))).setText(code[0]);
        assertTrue(cancel.findViewById(id("btn_cancel")).isEnabled());
        AppStart.tap(cancel.findViewById(id("btn_cancel")));
        AccountCancelCompleteActivity complete = AppStart.next(AccountCancelCompleteActivity.class);
        // The code screen closes itself once the complete screen opens.
        assertTrue(cancel.isFinishing());
        assertFalse(UserCache.getInstance().isLogined());
        AppStart.tap(complete.findViewById(id("btn_complete")));
        assertTrue(complete.isFinishing());
        // the account and its login are gone at the server
        LogInAndOutTest.assertTokenRefused(user);
    }

    @Test
    public void aWrongCodeKeepsTheAccount() throws InterruptedException {
        String[] code = new String[1];
        AccountCancelGetCodeActivity cancel = askForCode("13700001202", code);
        ((TextView) cancel.findViewById(id("edt_code"))).setText(code[0].equals("000000") ? "111111" : "000000");
        AppStart.tap(cancel.findViewById(id("btn_cancel")));
        AppStart.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cancel.isFinishing());
        assertTrue(UserCache.getInstance().isLogined());
        // Fetching the user's info from the server with the login still in place shows the account
        // still exists.
        assertEquals("13700001202", TestBackend.<User>await(l -> new GetUserInfoLoader().load(l)).phone);
    }
}
