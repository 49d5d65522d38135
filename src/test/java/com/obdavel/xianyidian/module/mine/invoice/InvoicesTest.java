/*
 * Drives the invoice flow end to end. applyForTheRecord logs a new user in, leaves one charge
 * behind through PaySteps.chargedOnce, walks from the charge records to a filled invoice form, and
 * keeps the records screen in a field. The first test submits that form and checks the mail the
 * backend keeps through Wallet.lastMail. It then reopens the records screen and follows the
 * invoice through its history, its detail, its included bills and a resend to another address. The
 * second test checks the email rules that stop a submission, and each test logs in with its own
 * phone number.
 */
package com.obdavel.xianyidian.module.mine.invoice;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.AppStart.tap;
import static com.obdavel.xianyidian.AppStart.texts;
import static com.obdavel.xianyidian.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.backend.Wallet;
import com.obdavel.xianyidian.module.pay.PaySteps;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An invoice over a paid charge record, from the charge records to its detail and a resent sheet. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {

    /**
     * Set by applyForTheRecord and read again after submitting, so the test can go back to the
     * records screen it left to reach the invoice flow.
     */
    private Activity records;

    /** From the start to the invoice form for the user's one paid charge record. */
    private SubmitInvoiceActivity applyForTheRecord(String phone) throws Exception {
        MainActivity main = AppStart.toMain();
        AppStart.login(main, phone);
        PaySteps.chargedOnce("61010022");
        AppStart.tab(main, AppStart.TAB_MINE);
        tap(main.findViewById(id("tv_charge_record")));
        records = AppStart.next(Activity.class);
        tap(PaySteps.byText(records.getWindow().getDecorView(), "发票与报销"));
        ApplyInvoiceActivity apply = AppStart.next(ApplyInvoiceActivity.class);
        ListView list = apply.findViewById(id("listview"));
        waitFor("the record to bill", () -> list.getAdapter().getCount() == 2);   // the record and the footer
        // Nothing is selected yet, so the next step stays disabled until the select-all box is
        // ticked.
        assertFalse(apply.findViewById(id("btn_next_step")).isEnabled());
        tap(apply.findViewById(id("cb_select_all")));
        assertTrue(apply.findViewById(id("btn_next_step")).isEnabled());
        // The summary must begin with one charge record and a total of 0.0; startsWith leaves the
        // rest of the label unchecked.
        assertTrue(((TextView) apply.findViewById(id("tv_total_price"))).getText().toString().startsWith("1个充电记录 共0.0"));
        tap(apply.findViewById(id("btn_next_step")));
        SubmitInvoiceActivity form = AppStart.next(SubmitInvoiceActivity.class);
        ((TextView) form.findViewById(id("et_company"))).setText("西安示例科技有限公司");
        ((TextView) form.findViewById(id("et_receiver"))).setText("王明");
        // Choosing the area goes through a dialog, which is confirmed without changing its choice
        // before the street address is typed.
        tap(form.findViewById(id("ll_select_area")));
        PaySteps.tapDialog("确定");
        ((TextView) form.findViewById(id("et_address"))).setText("高新路1号");
        return form;
    }

    @Test
    public void billsAPaidRecordAndResendsItsSheet() throws Exception {
        SubmitInvoiceActivity form = applyForTheRecord("13900000017");
        // The phone field comes filled with the number the user logged in with.
        assertEquals("13900000017", ((TextView) form.findViewById(id("et_telephone"))).getText().toString());
        ((TextView) form.findViewById(id("et_email"))).setText("wang@example.com");
        // Submitting first shows a confirmation dialog that repeats the invoice title, and the
        // mail is awaited only after its confirm button is tapped.
        tap(form.findViewById(id("btn_submit")));
        assertTrue(PaySteps.dialogTexts().contains("发票抬头：西安示例科技有限公司"));
        PaySteps.tapDialog("确认提交");
        // The backend's mail to the given address is polled until it arrives; its body names the
        // invoice title and the count of charges billed.
        waitFor("the charging sheet by mail", () -> Wallet.lastMail("wang@example.com") != null);
        assertTrue(Wallet.lastMail("wang@example.com").contains("西安示例科技有限公司，1笔充电"));

        // the billed record is no more to bill; the history holds the invoice
        tap(PaySteps.byText(records.getWindow().getDecorView(), "发票与报销"));
        ApplyInvoiceActivity apply = AppStart.next(ApplyInvoiceActivity.class);
        tap(PaySteps.byText(apply.getWindow().getDecorView(), "开票历史"));
        InvoiceHistoryActivity history = AppStart.next(InvoiceHistoryActivity.class);
        ListView list = history.findViewById(id("listview"));
        // Both conditions are needed: a child count above one means the rows are laid out, so
        // getChildAt(0) is the invoice row rather than null, and an adapter count of 2 means one
        // invoice plus one more row.
        waitFor("the invoice", () -> list.getChildCount() > 1 && list.getAdapter().getCount() == 2);
        // A new invoice starts out pending review.
        assertTrue(texts(list.getChildAt(0)).contains("待审核"));
        tap(list.getChildAt(0).findViewById(id("ll_content")));
        InvoiceDetailActivity detail = AppStart.next(InvoiceDetailActivity.class);
        waitFor("the detail", () -> texts(detail.getWindow().getDecorView()).contains("王明"));
        // The included-bill count shows in parentheses: one billed record, so (1).
        assertEquals("(1)", ((TextView) detail.findViewById(id("tv_include_num"))).getText().toString());

        tap(detail.findViewById(id("ll_include_bill")));
        IncludeBillActivity bills = AppStart.next(IncludeBillActivity.class);
        ListView billList = bills.findViewById(id("listview"));
        // The included-bills list also counts 2 rows for its single bill.
        waitFor("the billed record", () -> billList.getAdapter().getCount() == 2);

        // The resend button sits on the detail screen, not on the bills list that was opened above
        // it.
        tap(detail.findViewById(id("btn_submit")));
        ReSendChargingrSheetActivity resend = AppStart.next(ReSendChargingrSheetActivity.class);
        // The resend form starts with the email the invoice was first sent to.
        assertEquals("wang@example.com", ((TextView) resend.findViewById(id("et_email"))).getText().toString());
        ((TextView) resend.findViewById(id("et_email"))).setText("finance@example.com");
        tap(resend.findViewById(id("btn_submit")));
        // Success shows only as a toast, so the test waits on the latest toast text before reading
        // the second mailbox.
        waitFor("the sheet sent again", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Wallet.lastMail("finance@example.com").contains("1笔充电"));
    }

    @Test
    public void asksForTheEmailBeforeSubmitting() throws Exception {
        SubmitInvoiceActivity form = applyForTheRecord("13900000018");
        tap(form.findViewById(id("btn_submit")));
        // An empty email is refused with a toast on the first tap.
        assertEquals("请填电子邮箱", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(id("et_email"))).setText("wang@example");
        tap(form.findViewById(id("btn_submit")));
        // An address without a domain suffix, as here, is refused with a different message.
        assertEquals("邮箱格式有错误", ShadowToast.getTextOfLatestToast());
        // Neither attempt produced a mail, and the form stays open for the user to correct.
        assertNull(Wallet.lastMail("wang@example"));
        assertFalse(form.isFinishing());
    }
}
