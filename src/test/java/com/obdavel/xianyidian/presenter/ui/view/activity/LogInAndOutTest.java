/*
 * Tests logging in by phone and texted code, logging out from the settings, and binding the phone
 * that moving the car calls. textedCode waits for any message to a phone and takes its six digits,
 * so each test uses a phone that has no earlier message. assertTokenRefused is also used by other
 * tests: it puts a user back in the cache, asks the server for that user's info and passes only
 * when the app broadcasts that the token expired.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import static com.obdavel.xianyidian.AppStart.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.TestBackend;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.GetUserInfoLoader;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.pay.PaySteps;
import com.obdavel.xianyidian.module.services.activity.BindPhoneActivity;
import com.obdavel.xianyidian.module.services.activity.MoveCarActivity;
import com.obdavel.xianyidian.sdk.braodcast.BroadcastActions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Logging in with the phone and a texted code from the mine tab, out from the settings, and
 * binding the phone that moving the car calls.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInAndOutTest {

    /**
     * It waits only for a message to exist, not for a new one, so a phone that was texted before
     * would give back its old code.
     */
    private static String textedCode(String phone) {
        AppStart.waitFor("the text message", () -> TestBackend.BACKEND.lastSms(phone) != null);
        Matcher code = Pattern.compile("\\d{6}").matcher(TestBackend.BACKEND.lastSms(phone));
        assertTrue(code.find());
        return code.group();
    }

    /** The server refuses the user's token: the app hears that the login has expired. */
    public static void assertTokenRefused(User user) {
        // An array lets the anonymous receiver set a flag that the wait below can read.
        boolean[] expired = new boolean[1];
        // The receiver is registered before the request is sent, so the broadcast can't arrive
        // before anyone listens.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                expired[0] = true;
            }
        }, new IntentFilter(BroadcastActions.TOKEN_EXPIRED));
        // Restoring the kept user makes the request below go out as that user.
        UserCache.getInstance().setUser(user);
        // A null listener means the result itself is ignored; only the expiry broadcast is
        // watched.
        new GetUserInfoLoader().load(null);
        AppStart.waitFor("the server to refuse the token", () -> expired[0]);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void logsInWithTheTextedCodeThenOutFromTheSettings() throws InterruptedException {
        Fragment mine = AppStart.tab(AppStart.toMain(), AppStart.TAB_MINE);
        TextView name = mine.getView().findViewById(id("tv_user_name"));
        // While logged out the name reads 未登录, and tapping it opens the login.
        assertEquals("未登录", text(name));
        AppStart.tap(name);
        LoginActivity login = AppStart.next(LoginActivity.class);
        ((TextView) login.findViewById(id("edt_phone_number"))).setText("13700001001");
        TextView obtain = login.findViewById(id("btn_obtain_code"));
        AppStart.tap(obtain);
        String code = textedCode("13700001001");
        // the button counts down and can't be pressed again meanwhile
        assertFalse(obtain.isEnabled());
        // The button shows a countdown such as 59秒后重发.
        assertTrue(text(obtain), text(obtain).matches("\\d+秒后重发"));
        ((TextView) login.findViewById(id("edt_code"))).setText(code);
        AppStart.tap(login.findViewById(id("btn_login_phone")));
        // The login screen closes itself once the login succeeds.
        AppStart.waitFor("the login", () -> login.isFinishing());
        // After login the name is 用户 followed by the phone's last four digits, here 1001.
        AppStart.waitFor("the name on the mine tab", () -> text(name).equals("用户1001"));
        // Kept so that assertTokenRefused can try this login's token after logout.
        User user = UserCache.getInstance().getUser();

        AppStart.tap(mine.getView().findViewById(id("tv_settings")));
        SettingActivity settings = AppStart.next(SettingActivity.class);
        AppStart.tap(settings.findViewById(id("tv_login")));
        // Logging out asks first, and 退出登录 in the dialog confirms it.
        PaySteps.tapDialog("退出登录");
        AppStart.waitFor("the logout", () -> settings.isFinishing());
        assertFalse(UserCache.getInstance().isLogined());
        AppStart.waitFor("the mine tab logged out", () -> text(name).equals("未登录"));
        // the login's token is no longer good at the server
        assertTokenRefused(user);
    }

    @Test
    public void refusesAMalformedNumberAndAWrongCode() {
        Fragment mine = AppStart.tab(AppStart.toMain(), AppStart.TAB_MINE);
        AppStart.tap(mine.getView().findViewById(id("tv_user_name")));
        LoginActivity login = AppStart.next(LoginActivity.class);
        TextView phone = login.findViewById(id("edt_phone_number"));
        // Ten digits: the phone refuses this number before any request is sent, so no message is
        // ever sent to it.
        phone.setText("1370000100");
        AppStart.tap(login.findViewById(id("btn_obtain_code")));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(TestBackend.BACKEND.lastSms("1370000100"));

        phone.setText("13700001002");
        AppStart.tap(login.findViewById(id("btn_obtain_code")));
        String code = textedCode("13700001002");
        AppStart.waitFor("the code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) login.findViewById(id("edt_code"))).setText(code.equals("000000") ? "111111" : "000000");
        AppStart.tap(login.findViewById(id("btn_login_phone")));
        AppStart.waitFor("the refusal", () -> "您输入的验证码有误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserCache.getInstance().isLogined());
    }

    @Test
    public void bindsThePhoneThatMovingTheCarCalls() throws InterruptedException {
        MainActivity main = AppStart.toMain();
        AppStart.login(main, "13700001003");
        Fragment services = AppStart.tab(main, AppStart.TAB_SERVICES);
        RecyclerView grid = services.getView().findViewById(id("convenient_recycler"));
        AppStart.waitFor("the services", () -> AppStart.texts(grid).contains("一键挪车"));
        // Taps the cell whose texts include 一键挪车; only the grid's children currently laid out are
        // searched.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (AppStart.texts(grid.getChildAt(i)).contains("一键挪车")) {
                AppStart.tap(grid.getChildAt(i));
            }
        }
        BindPhoneActivity bind = AppStart.next(BindPhoneActivity.class);
        ((TextView) bind.findViewById(id("edt_phone_number"))).setText("13900001003");
        AppStart.tap(bind.findViewById(id("btn_obtain_code")));
        ((TextView) bind.findViewById(id("edt_code"))).setText(textedCode("13900001003"));
        AppStart.tap(bind.findViewById(id("btn_submit")));
        // After binding, the move-car screen opens and the bind screen closes.
        AppStart.next(MoveCarActivity.class);
        assertTrue(bind.isFinishing());
        assertEquals("13900001003", UserCache.getInstance().getUser().movecar_phone);
        // Both the cached user and the server's copy must hold the newly bound phone.
        assertEquals("13900001003", TestBackend.<User>await(l -> new GetUserInfoLoader().load(l)).movecar_phone);
    }
}
