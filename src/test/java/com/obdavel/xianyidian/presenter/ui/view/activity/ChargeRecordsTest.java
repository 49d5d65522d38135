/*
 * Tests paying charge bills from the mine tab's records. Each test logs in ready to charge and
 * runs a charge directly through the loaders: start, then connect with the session id, then end.
 * This leaves an unpaid bill, and the records screen is opened. One bill belongs to a carrier that
 * bills on a web cashier page, which the test reads over HTTP. The other is paid inside the app,
 * where payment is refused until Charging.acceptNextPayment lets the next one through.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.AppStart.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.TestBackend;
import com.obdavel.xianyidian.backend.Charging;
import com.obdavel.xianyidian.data.network.loader.PileEndLoader;
import com.obdavel.xianyidian.data.network.loader.PileStartLoader;
import com.obdavel.xianyidian.model.params.PileChargingData;
import com.obdavel.xianyidian.model.params.PileStatus;
import com.obdavel.xianyidian.module.charge.ChargeTest;
import com.obdavel.xianyidian.module.mine.activity.RecordDetailActivity;
import com.obdavel.xianyidian.module.mine.activity.RecordPayDetailActivity;
import com.obdavel.xianyidian.module.mine.activity.ThirdPayH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The charge records, paying an unpaid one and its details. */
@RunWith(RobolectricTestRunner.class)
public class ChargeRecordsTest {

    /** A bill of 绿能充电, which bills on its own cashier page: the page shows it unpaid until the test lets a payment through. */
    @Test
    public void paysACarriersBillOnItsCashierPage() throws Exception {
        MainActivity main = ChargeTest.readyToCharge("13800000142", true);
        // Starting returns a session id. The second loader sends that sid with 1, and ending
        // returns the bill whose money the asserts compare against.
        PileStatus started = TestBackend.await(new PileStartLoader("61010041")::load);
        PileStartLoader connected = new PileStartLoader("61010041");
        connected.setRequestParams(1, started.sid);
        TestBackend.await(connected::load);
        PileChargingData charged = TestBackend.await(new PileEndLoader("61010041", started.sid)::load);

        AppStart.tap(AppStart.tab(main, AppStart.TAB_MINE).getView().findViewById(id("tv_charge_record")));
        View screen = AppStart.next(ChargeRecordActivity.class).getWindow().getDecorView();
        AppStart.waitFor("the unpaid record", () -> find(screen, "去支付") != null);
        AppStart.tap(find(screen, "去支付"));
        AppStart.tap(AppStart.next(RecordPayDetailActivity.class).findViewById(id("pay_detail_pay_btn")));
        // The cashier WebView is a private field, read by reflection; the URL it last loaded is
        // the cashier page.
        WebView page = ReflectionHelpers.getField(AppStart.next(ThirdPayH5Activity.class), "webView");
        String url = shadowOf(page).getLastLoadedUrl();
        // The page must show the carrier's name and the same amount the end of the charge
        // returned, still marked as unpaid.
        assertTrue(cashier(url, null).contains("<h1>绿能充电</h1>") && cashier(url, null).contains("金额 " + charged.money + " 元</p><p>待支付"));
        // Posting pay=1 before acceptNextPayment still leaves the bill unpaid, and the page says
        // so.
        assertTrue(cashier(url, "pay=1").contains("待支付</p><p>支付未成功"));
        Charging.acceptNextPayment();
        assertTrue(cashier(url, "pay=1").contains("已支付</p><p>支付成功"));
    }

    /** The page at the address, as the browser gets it, or posted the form. */
    private static String cashier(String url, String form) throws IOException {
        // A plain HTTP request made outside the WebView. With a form, setDoOutput makes it a POST
        // carrying the form as its body; without one it is a GET.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole response as UTF-8; an error status makes getInputStream throw
        // IOException, which fails the test.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void paysAnUnpaidChargeFromTheRecords() throws InterruptedException {
        MainActivity main = ChargeTest.readyToCharge("13800000141", true);
        // a charge at the pile, its bill left unpaid: the pay gateway refuses to withhold it
        PileStatus started = TestBackend.await(new PileStartLoader(ChargeTest.PILE)::load);
        PileStartLoader connected = new PileStartLoader(ChargeTest.PILE);
        connected.setRequestParams(1, started.sid);
        TestBackend.await(connected::load);
        // A second of app time passes between connecting and ending, so the charge runs for a
        // while before it is billed.
        AppStart.run(Duration.ofSeconds(1));
        PileChargingData charged = TestBackend.await(new PileEndLoader(ChargeTest.PILE, started.sid)::load);

        AppStart.tap(AppStart.tab(main, AppStart.TAB_MINE).getView().findViewById(id("tv_charge_record")));
        ChargeRecordActivity records = AppStart.next(ChargeRecordActivity.class);
        View screen = records.getWindow().getDecorView();
        AppStart.waitFor("the unpaid record", () -> find(screen, "未支付") != null);
        // The row's amount must match the money returned when the charge ended, shown after "¥ ".
        assertTrue(AppStart.texts(screen).contains("¥ " + charged.money));

        // the pay gateway refuses the first payment; the test then lets the next one through
        AppStart.tap(find(screen, "去支付"));
        // The first 去支付 opens a dialog with its own 去支付, which confirms the payment.
        AppStart.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去支付"));
        AppStart.waitFor("the refusal", () -> "扣款未成功，请稍后重试或更换支付方式".equals(ShadowToast.getTextOfLatestToast()));
        Charging.acceptNextPayment();
        AppStart.tap(find(screen, "去支付"));
        AppStart.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去支付"));
        // 已支付 appearing in the list shows the records were refreshed after the payment.
        AppStart.waitFor("the paid record", () -> find(screen, "已支付") != null);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());

        ListView list = records.findViewById(id("listview"));
        // Position 0 is the first row, the record that was just paid.
        list.performItemClick(list.getChildAt(0), 0, 0);
        RecordDetailActivity detail = AppStart.next(RecordDetailActivity.class);
        String shown = AppStart.texts(detail.getWindow().getDecorView());
        // The expected text puts each label and its value on consecutive lines, in the order
        // texts() lists what the detail screen shows.
        assertTrue(shown, shown.contains("运营商\n市政充电\n充电电量\n" + charged.electory + "度"));
    }
}
