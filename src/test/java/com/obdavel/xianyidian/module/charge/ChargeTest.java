/*
 * Drives charging end to end through the app's screens against the test backend. readyToCharge
 * logs in, optionally pays the deposit and makes Alipay the default; allowScanning and enterCode
 * then reach the charging screen by scanning or typing a pile code. The tests charge and stop
 * across a simulated restart, refuse an unknown code, and send a user without a deposit to the
 * deposit screen. StationDetailTest reuses readyToCharge and allowScanning.
 */
package com.obdavel.xianyidian.module.charge;

import static com.obdavel.xianyidian.AppStart.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.TestBackend;
import com.obdavel.xianyidian.backend.Wallet;
import com.obdavel.xianyidian.common.widget.qrcode.camera.CameraManager;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.GetUserInfoLoader;
import com.obdavel.xianyidian.data.network.loader.PrepayOrderNoLoader;
import com.obdavel.xianyidian.model.params.OrderInfo;
import com.obdavel.xianyidian.model.params.PileChargingData;
import com.obdavel.xianyidian.module.charge.activity.ChargingActivity;
import com.obdavel.xianyidian.module.charge.activity.ChargingEndActivity;
import com.obdavel.xianyidian.module.charge.activity.ChargingInputCodeActivity;
import com.obdavel.xianyidian.module.charge.activity.ScanActivity;
import com.obdavel.xianyidian.module.charge.session.ChargeSession;
import com.obdavel.xianyidian.module.pay.activity.DefaultPaySetingActivity;
import com.obdavel.xianyidian.module.pilemap.activity.CommentPileActivity;
import com.obdavel.xianyidian.module.pay.activity.DepositActivity;
import com.obdavel.xianyidian.module.pay.activity.DefaultPayZhifubaoSettingActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Charging at a pile whose code the user scans or types. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {

    /** A free fast pile of 钟楼地下停车场充电站, 0.85 + 0.60 元 a kWh. */
    public static final String PILE = "61010011";

    /**
     * Logs in, pays the deposit if asked (the test is the pay provider) and, from the charge tab,
     * makes Alipay the default payment.
     */
    public static MainActivity readyToCharge(String phone, boolean deposit) throws InterruptedException {
        MainActivity main = AppStart.toMain();
        AppStart.login(main, phone);
        if (deposit) {
            // The test's wallet is set to pay the next order before the deposit's prepay order is
            // posted, so the deposit is settled before the charge tab is used.
            Wallet.payNextOrder();
            TestBackend.<OrderInfo>await(l -> new PrepayOrderNoLoader().post(4, Wallet.DEPOSIT, l));
        }
        View tab = AppStart.tab(main, AppStart.TAB_CHARGE).getView();
        // The tap would miss a hidden button, so the test waits until the bind button is shown.
        AppStart.waitFor("the way to set a payment", () -> tab.findViewById(id("bind_button")).isShown());
        AppStart.tap(tab.findViewById(id("bind_button")));
        AppStart.tap(AppStart.next(DefaultPaySetingActivity.class).findViewById(id("alipay")));
        AppStart.tap(AppStart.next(DefaultPayZhifubaoSettingActivity.class).findViewById(id("default_pay_setting_zhifubao_checkbtn")));
        // The choice counts as made once the cached account's default pay reads 2.
        AppStart.waitFor("Alipay as the default", () -> UserCache.getInstance().getDefaultPay() == 2);
        // back on the main screen, whose charge tab reads the account again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Pausing and resuming the main screen makes the charge tab read the updated account.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        return main;
    }

    /** The user allows the camera, and the phone is on vibrate: the scanner then loads no beep (Robolectric's media player plays no raw file). */
    public static void allowScanning() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
    }

    /** On the charge tab: scan, the camera seeing the code or, when it is typed, choose to type it and connect. */
    public static ChargingActivity enterCode(MainActivity main, String code, boolean typed) {
        View scan = AppStart.tab(main, AppStart.TAB_CHARGE).getView().findViewById(id("scan_frame"));
        AppStart.waitFor("the scan panel", () -> scan.getVisibility() == View.VISIBLE);
        allowScanning();
        // The scene property carries the code only when it is to be scanned. It is cleared once
        // ScanActivity exists, so it cannot leak into a later scan.
        System.setProperty(CameraManager.SCENE_PROPERTY, typed ? "" : code);
        AppStart.tap(scan.findViewById(id("scan_button")));
        ScanActivity scanner = AppStart.next(ScanActivity.class);
        System.clearProperty(CameraManager.SCENE_PROPERTY);
        if (typed) {
            // On the typed path, the scanner's write-code entry opens the input screen, where the
            // code is set and the link button connects.
            AppStart.tap(scanner.findViewById(id("write_image_layout")));
            ChargingInputCodeActivity input = AppStart.next(ChargingInputCodeActivity.class);
            ((TextView) input.findViewById(id("code_edit"))).setText(code);
            AppStart.tap(input.findViewById(id("link_button")));
        }
        // Both paths end on the charging screen, which is returned for the caller to drive.
        return AppStart.next(ChargingActivity.class);
    }

    @Test
    public void chargesAtAScannedPileUntilStopped() throws InterruptedException {
        // Scanned path with the deposit paid, so the start button leads to a charge rather than to
        // the deposit screen.
        ChargingActivity scanned = enterCode(readyToCharge("13800000131", true), PILE, false);
        TextView station = scanned.findViewById(id("station_name"));
        AppStart.waitFor("the pile's station", () -> station.getText().toString().equals("钟楼地下停车场充电站"));

        AppStart.tap(scanned.findViewById(id("charge_btn")));
        // begun and its first progress in: no answer to this session is still on its way when the app stops
        AppStart.waitFor("the charge to begin", () -> ChargeSession.getInstance().lastChargingData != null);
        // the app stops and starts again: the new process holds no session, the login is kept
        ChargeSession.getInstance().release();
        // Clearing the singleton's static field makes the next getInstance build a fresh session,
        // as a new process would.
        ReflectionHelpers.setStaticField(ChargeSession.class, "instance", null);
        MainActivity main = AppStart.toMain();
        View entry = AppStart.tab(main, AppStart.TAB_CHARGE).getView().findViewById(id("entry_button"));
        // Waiting on both the button and the pile code checks that the rebuilt session is for the
        // same pile, not just that an entry appeared.
        AppStart.waitFor("the running charge", () -> entry.isShown() && PILE.equals(ChargeSession.getInstance().getPileCode()));
        AppStart.tap(entry);
        ChargingActivity charging = AppStart.next(ChargingActivity.class);
        AppStart.run(Duration.ofSeconds(6));   // the app asks the pile for progress every 5 seconds
        PileChargingData progress = ChargeSession.getInstance().lastChargingData;
        // After a poll, the energy delivered must be above zero, and the price shown must be
        // exactly the session's latest money string.
        assertTrue(Double.parseDouble(progress.electory) > 0);
        assertEquals(progress.money, ((TextView) charging.findViewById(id("price"))).getText().toString());

        AppStart.tap(charging.findViewById(id("charge_btn")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ChargingEndActivity ended = AppStart.next(ChargingEndActivity.class);
        PileChargingData end = ChargeSession.getInstance().lastChargingData;
        // After the stop, the session's last data has status 2 and the session is no longer
        // charging.
        assertEquals(2, end.status);
        // Money is the energy times the pile's two per-kWh rates added together, 1.45; for
        // example, 2.00 kWh gives 2.90. The 0.011 delta allows for rounding to the cent.
        assertEquals(Double.parseDouble(end.electory) * (0.85 + 0.60), Double.parseDouble(end.money), 0.011);
        assertFalse(ChargeSession.getInstance().isCharging);

        // the account's totals on the charge tab: hours from whole minutes, and a few seconds are none
        UserCache.getInstance().updateUserInfo(TestBackend.await(new GetUserInfoLoader()::load));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        View tab = AppStart.tab(main, AppStart.TAB_CHARGE).getView();
        // This phone number charges only in this test, so the count shows its single charge.
        AppStart.waitFor("the charge in the totals", () -> ((TextView) tab.findViewById(id("charging_times_tv"))).getText().toString().equals("1"));
        assertEquals("0.00", ((TextView) tab.findViewById(id("bill_time_tv"))).getText().toString());

        // a comment on the charge, which names no station: the form closes once it is sent
        AppStart.tap(ended.findViewById(id("comment_btn")));
        CommentPileActivity form = AppStart.next(CommentPileActivity.class);
        View stars = form.findViewById(id("star_view"));
        // The touch position only means something once the stars have a laid-out width; the extra
        // 300 ms lets the form settle.
        AppStart.waitFor("the form to show", () -> stars.getWidth() > 0);
        AppStart.run(Duration.ofMillis(300));
        long now = SystemClock.uptimeMillis();
        // A touch at three quarters of the width, for example x 300 on a 400-pixel bar, is read by
        // the form as four stars, whose tags then load.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.75f, 5, 0));
        ViewGroup tags = form.findViewById(id("grid_comment"));
        AppStart.waitFor("the tags of four stars", () -> tags.getChildCount() > 0);
        // One tag is chosen, then the post button is tapped; the form finishing shows that the
        // comment went through.
        AppStart.tap(tags.getChildAt(0));
        AppStart.tap(form.findViewById(id("tv_posted")));
        AppStart.waitFor("the comment to go", form::isFinishing);
    }

    @Test
    public void anUnknownPileCodeIsRefused() throws InterruptedException {
        // A code the backend does not know, typed rather than scanned.
        ChargingActivity charging = enterCode(readyToCharge("13800000132", true), "61019999", true);
        AppStart.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("桩识别失败"));
        // Start stays disabled while the refusal is up, and confirming the refusal closes the
        // charging screen.
        assertFalse(charging.findViewById(id("charge_btn")).isEnabled());
        AppStart.tap(AppStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(charging.isFinishing());
    }

    @Test
    public void withoutTheDepositTheStartLeadsToPayingIt() throws InterruptedException {
        // No deposit this time. Start is enabled once the pile's rule loads, and tapping it opens
        // the deposit screen instead of charging.
        ChargingActivity charging = enterCode(readyToCharge("13800000133", false), PILE, true);
        AppStart.waitFor("the pile's rule", () -> charging.findViewById(id("charge_btn")).isEnabled());
        AppStart.tap(charging.findViewById(id("charge_btn")));
        AppStart.next(DepositActivity.class);
        assertTrue(charging.isFinishing());
        assertFalse(ChargeSession.getInstance().isCharging);
    }
}
