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
import android.widget.ListView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.TestBackend;
import com.obdavel.xianyidian.backend.Wallet;
import com.obdavel.xianyidian.common.util.PushHandler;
import com.obdavel.xianyidian.data.network.loader.PrepayOrderNoLoader;
import com.obdavel.xianyidian.model.params.OrderInfo;
import com.obdavel.xianyidian.presenter.ui.view.activity.ChargeRecordActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 18: the messages, notices and transaction messages, and the pushes that come in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void listsTheNoticesAndTheAccountsTransactions() throws InterruptedException {
        MainActivity main = AppStart.toMain();
        AppStart.login(main, "13700001801");
        // the deposit, paid through the pay provider (the test stands for it)
        Wallet.payNextOrder();
        TestBackend.<OrderInfo>await(l -> new PrepayOrderNoLoader().post(4, Wallet.DEPOSIT, l));
        Fragment mine = AppStart.tab(main, AppStart.TAB_MINE);
        AppStart.tap(mine.getView().findViewById(id("tv_my_message")));
        MessageActivity messages = AppStart.next(MessageActivity.class);
        ListView list = messages.findViewById(id("listview"));
        AppStart.waitFor("the messages", () -> AppStart.texts(list).contains("晒充电赢积分"));
        String shown = AppStart.texts(list);
        // the newest notice and the newest transaction head the list
        assertTrue(shown, shown.startsWith("通知消息\n") && shown.contains("充电服务费优惠通知\n交易消息\n"));
        assertTrue(shown, shown.contains("保证金"));

        AppStart.tap(list.getChildAt(0).findViewById(id("rl_notify")));
        NotificationMessageActivity notices = AppStart.next(NotificationMessageActivity.class);
        ListView noticeList = notices.findViewById(id("listview"));
        AppStart.waitFor("the notices", () -> AppStart.texts(noticeList).contains("欢迎使用充电服务"));
        String noticeTexts = AppStart.texts(noticeList);
        assertTrue(noticeTexts, noticeTexts.indexOf("充电服务费优惠通知") < noticeTexts.indexOf("春节期间客服时间调整"));

        AppStart.tap(list.getChildAt(1).findViewById(id("rl_notify")));
        TransactionMessageActivity trade = AppStart.next(TransactionMessageActivity.class);
        ListView tradeList = trade.findViewById(id("listview"));
        AppStart.waitFor("the transactions", () -> AppStart.texts(tradeList).contains("缴纳成功!"));
        assertTrue(AppStart.texts(tradeList).contains("[ 保证金 ]成功缴纳50.0元"));
    }

    @Test
    public void messagesWithoutALoginAskForOne() {
        Fragment mine = AppStart.tab(AppStart.toMain(), AppStart.TAB_MINE);
        AppStart.tap(mine.getView().findViewById(id("tv_my_message")));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(MessageActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void aChargeFinishedPushShowsANotificationThatOpensTheRecords() {
        AppStart.toMain();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        PushHandler.dispatch(app, "{\"type\":\"5\"}");
        assertEquals(0, shadowOf(manager).size());
        PushHandler.dispatch(app, "{\"type\":\"1\",\"bill_info\":{\"sid\":\"1001\",\"money\":\"12.50\"}}");
        Notification shown = shadowOf(manager).getNotification("bill", 1);
        assertEquals("您的充电已结束，请查看账单", shadowOf(shown).getContentText().toString());
        assertEquals(ChargeRecordActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
