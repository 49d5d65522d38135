/*
 * Checks the messages screen opened from the mine tab, its notice and transaction lists, the login
 * gate in front of it, and push handling. The first test builds the account's history directly
 * through backend loaders: a charge via PaySteps, then an invoice request for that charge's bill.
 * Only then does it open the messages, so a transaction exists to show. The second test confirms
 * that without a login a dialog appears and no messages screen starts. The third feeds raw push
 * JSON to PushHandler.dispatch and reads the posted notification from the shadow
 * NotificationManager.
 */
package com.obdavel.xianyidian.module.mine.message;

import static com.obdavel.xianyidian.AppStart.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.TestBackend;
import com.obdavel.xianyidian.common.util.PushHandler;
import com.obdavel.xianyidian.data.network.loader.RecordList;
import com.obdavel.xianyidian.data.network.loader.SubmitInvoiceLoader;
import com.obdavel.xianyidian.model.params.RecordListModel;
import com.obdavel.xianyidian.module.mine.invoice.InvoiceDetailActivity;
import com.obdavel.xianyidian.module.pay.PaySteps;
import com.obdavel.xianyidian.presenter.ui.view.activity.ChargeRecordActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The messages, notices and transaction messages, and the pushes that come in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void listsTheNoticesAndTheAccountsTransactions() throws Exception {
        MainActivity main = AppStart.toMain();
        AppStart.login(main, "13700001801");
        // the deposit paid by Alipay through the pay provider (the test stands for it), a charge and its invoice
        PaySteps.chargedOnce("61010021");
        RecordList records = new RecordList();
        // Page 1 with ten per page; the new account has only the one charge, so list.get(0) is its
        // bill.
        records.setRequestParams(1, 10);
        RecordListModel.BillInfo bill = TestBackend.<RecordListModel>await(records::load).list.get(0);
        // The invoice is requested straight through SubmitInvoiceLoader, with the bill's money
        // string parsed to a float, so its message appears without going through the invoice
        // screens.
        TestBackend.await(new SubmitInvoiceLoader("西安示例科技有限公司", Float.parseFloat(bill.money), bill.bill_id, "王明",
                "13700001801", "陕西省", "西安市", "雁塔区", "高新路1号", "wang@example.com")::load);
        Fragment mine = AppStart.tab(main, AppStart.TAB_MINE);
        AppStart.tap(mine.getView().findViewById(id("tv_my_message")));
        MessageActivity messages = AppStart.next(MessageActivity.class);
        ListView list = messages.findViewById(id("listview"));
        // Waiting for the invoice's message makes sure the transaction messages have loaded before
        // the list text is read.
        AppStart.waitFor("the messages", () -> AppStart.texts(list).contains("发票申请已提交"));
        String shown = AppStart.texts(list);
        // the newest notice and the newest transaction head the list
        assertTrue(shown, shown.startsWith("通知消息\n") && shown.contains("充电服务费优惠通知\n交易消息\n"));
        // the invoice's message opens the invoice
        AppStart.tap((View) AppStart.find(list, "发票申请已提交").getParent().getParent());
        AppStart.next(InvoiceDetailActivity.class);

        // Row 0 is the notices heading, as the startsWith check above shows; its rl_notify opens
        // the full notice list.
        AppStart.tap(list.getChildAt(0).findViewById(id("rl_notify")));
        NotificationMessageActivity notices = AppStart.next(NotificationMessageActivity.class);
        ListView noticeList = notices.findViewById(id("listview"));
        AppStart.waitFor("the notices", () -> AppStart.texts(noticeList).contains("欢迎使用充电服务"));
        String noticeTexts = AppStart.texts(noticeList);
        // The discount notice must come before the holiday-hours one, matching the newest-first
        // order of the overview list.
        assertTrue(noticeTexts, noticeTexts.indexOf("充电服务费优惠通知") < noticeTexts.indexOf("春节期间客服时间调整"));

        // Row 1 is the transactions heading.
        AppStart.tap(list.getChildAt(1).findViewById(id("rl_notify")));
        TransactionMessageActivity trade = AppStart.next(TransactionMessageActivity.class);
        ListView tradeList = trade.findViewById(id("listview"));
        AppStart.waitFor("the transactions", () -> AppStart.texts(tradeList).contains("缴纳成功!"));
        // The deposit that chargedOnce paid shows as 50.0 paid by Alipay.
        assertTrue(AppStart.texts(tradeList), AppStart.texts(tradeList).contains("[ 保证金 ]成功缴纳50.0元\n缴纳方式: 支付宝"));
    }

    @Test
    public void messagesWithoutALoginAskForOne() {
        Fragment mine = AppStart.tab(AppStart.toMain(), AppStart.TAB_MINE);
        AppStart.tap(mine.getView().findViewById(id("tv_my_message")));
        // Without a login the tap shows a dialog instead of opening the messages.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Drains every activity started since the app came up and checks that none is the messages
        // screen; the loop ends when the queue returns null.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(MessageActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void aChargeFinishedPushShowsANotificationThatOpensTheRecords() {
        AppStart.toMain();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A push of type 5 posts no notification.
        PushHandler.dispatch(app, "{\"type\":\"5\"}");
        assertEquals(0, shadowOf(manager).size());
        // A type 1 push that carries bill_info posts one notification under tag bill and id 1, and
        // its tap intent targets the charge records.
        PushHandler.dispatch(app, "{\"type\":\"1\",\"bill_info\":{\"sid\":\"1001\",\"money\":\"12.50\"}}");
        Notification shown = shadowOf(manager).getNotification("bill", 1);
        assertEquals("您的充电已结束，请查看账单", shadowOf(shown).getContentText().toString());
        assertEquals(ChargeRecordActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
