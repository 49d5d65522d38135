/*
 * Walks from the mine tab through a charge record and its complaint page to the customer-service
 * button, then checks the toast that button leaves. A paid charge is set up first so the record
 * list has an entry to open.
 */
package com.obdavel.xianyidian.common.util;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.AppStart.next;
import static com.obdavel.xianyidian.AppStart.tap;
import static com.obdavel.xianyidian.AppStart.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.module.mine.activity.ComplainListActivity;
import com.obdavel.xianyidian.module.mine.activity.RecordDetailActivity;
import com.obdavel.xianyidian.module.pay.PaySteps;
import com.obdavel.xianyidian.presenter.ui.view.activity.ChargeRecordActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Customer-service chat, asked for from a bill's complaint page (the chat stand-in can't connect). */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceChatTest {

    @Test
    public void chatFromABillsComplaintGoesInTheUsersName() throws Exception {
        MainActivity main = AppStart.toMain();
        // The phone's last four digits, 0301, reappear in the user name that the toast shows.
        AppStart.login(main, "13800000301");
        PaySteps.chargedOnce("61010022");
        tap(AppStart.tab(main, AppStart.TAB_MINE).getView().findViewById(id("tv_charge_record")));
        ListView records = next(ChargeRecordActivity.class).findViewById(id("listview"));
        // The record list fills asynchronously, so the first row is clicked only once it exists.
        waitFor("the record", () -> records.getChildCount() > 0);
        records.performItemClick(records.getChildAt(0), 0, 0);
        tap(next(RecordDetailActivity.class).findViewById(id("tv_complain")));

        tap(next(ComplainListActivity.class).findViewById(id("tv_service")));
        // The toast both names the logged-in user and says the chat could not connect.
        assertEquals("用户0301，在线客服暂时无法连接", ShadowToast.getTextOfLatestToast());
    }
}
