package com.obdavel.xianyidian.presenter.ui.view.activity;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.AppStart.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 14: the charge records, paying an unpaid one and its details. */
@RunWith(RobolectricTestRunner.class)
public class ChargeRecordsTest {

    @Test
    public void paysAnUnpaidChargeFromTheRecords() throws InterruptedException {
        MainActivity main = ChargeTest.readyToCharge("13800000141", true);
        // a charge at the pile, its bill left unpaid: the pay gateway refuses to withhold it
        PileStatus started = TestBackend.await(new PileStartLoader(ChargeTest.PILE)::load);
        PileStartLoader connected = new PileStartLoader(ChargeTest.PILE);
        connected.setRequestParams(1, started.sid);
        TestBackend.await(connected::load);
        AppStart.run(Duration.ofSeconds(1));
        PileChargingData charged = TestBackend.await(new PileEndLoader(ChargeTest.PILE, started.sid)::load);

        AppStart.tap(AppStart.tab(main, AppStart.TAB_MINE).getView().findViewById(id("tv_charge_record")));
        ChargeRecordActivity records = AppStart.next(ChargeRecordActivity.class);
        View screen = records.getWindow().getDecorView();
        AppStart.waitFor("the unpaid record", () -> find(screen, "未支付") != null);
        assertTrue(AppStart.texts(screen).contains("¥ " + charged.money));

        // the pay gateway refuses the first payment; the test then lets the next one through
        AppStart.tap(find(screen, "去支付"));
        AppStart.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去支付"));
        AppStart.waitFor("the refusal", () -> "扣款未成功，请稍后重试或更换支付方式".equals(ShadowToast.getTextOfLatestToast()));
        Charging.acceptNextPayment();
        AppStart.tap(find(screen, "去支付"));
        AppStart.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去支付"));
        AppStart.waitFor("the paid record", () -> find(screen, "已支付") != null);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());

        ListView list = records.findViewById(id("listview"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        RecordDetailActivity detail = AppStart.next(RecordDetailActivity.class);
        String shown = AppStart.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("运营商\n市政充电\n充电电量\n" + charged.electory + "度"));
    }
}
