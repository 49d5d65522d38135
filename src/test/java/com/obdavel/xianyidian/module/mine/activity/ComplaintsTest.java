/*
 * Follows a bill complaint from start to finish. A logged-in user with one finished charge opens
 * the charge record, chooses a complaint reason, is refused an empty description and then submits
 * one. The process screen must show the reason with a commit time but no handling time. The
 * still-open record list must then mark the bill as under complaint. A separate complaint or
 * suggestion from the services tab checks that a chosen kind with empty text is refused, and that
 * a filled form finishes with a thank-you toast.
 */
package com.obdavel.xianyidian.module.mine.activity;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.AppStart.next;
import static com.obdavel.xianyidian.AppStart.tap;
import static com.obdavel.xianyidian.AppStart.texts;
import static com.obdavel.xianyidian.AppStart.waitFor;
import static com.obdavel.xianyidian.module.mine.activity.CarSteps.tapItem;
import static com.obdavel.xianyidian.module.pay.PaySteps.byText;
import static com.obdavel.xianyidian.module.pay.PaySteps.tapDialog;
import static com.obdavel.xianyidian.module.mine.activity.CarSteps.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.module.pay.PaySteps;
import com.obdavel.xianyidian.presenter.ui.view.activity.ChargeRecordActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.ComplaintsActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A complaint about a charge bill and its process; a complaint or suggestion. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {

    @Test
    public void complainsAboutABillAndFollowsIt() throws Exception {
        MainActivity main = AppStart.toMain();
        AppStart.login(main, "13800000221");
        // Leaves one finished charge on the given pile, so the charge record has a row to open.
        PaySteps.chargedOnce("61010022");
        tap(AppStart.tab(main, AppStart.TAB_MINE).getView().findViewById(id("tv_charge_record")));
        ListView records = next(ChargeRecordActivity.class).findViewById(id("listview"));
        // Waits for both a laid-out child and a non-empty adapter, because performItemClick below
        // needs the row view at index 0.
        waitFor("the record", () -> records.getChildCount() > 0 && records.getAdapter().getCount() > 0);
        // Position 0 and id 0 are passed straight to the list's item click.
        records.performItemClick(records.getChildAt(0), 0, 0);
        tap(next(RecordDetailActivity.class).findViewById(id("tv_complain")));
        tapItem(next(ComplainListActivity.class).findViewById(id("listview")), "充电电量与实际不符");

        ComplainContentActivity content = next(ComplainContentActivity.class);
        tap(content.findViewById(id("btn_commit")));
        // Committing with an empty description only raises this toast; the process screen must not
        // open yet.
        assertEquals("请描述您遇到的问题", ShadowToast.getTextOfLatestToast());
        ((TextView) content.findViewById(id("edt_content"))).setText("显示充了20度，车上只多了12度");
        tap(content.findViewById(id("btn_commit")));
        ComplainProcessActivity process = next(ComplainProcessActivity.class);
        TextView kind = process.findViewById(id("tv_complain_type"));
        waitFor("the complaint's process", () -> kind.getText().toString().equals("充电电量与实际不符"));
        assertEquals(View.VISIBLE, process.findViewById(id("tv_commit_time")).getVisibility());
        // INVISIBLE, not GONE: the handling time keeps its space but shows nothing while the
        // complaint is unhandled.
        assertEquals(View.INVISIBLE, process.findViewById(id("tv_deal_time")).getVisibility());
        // the bill now shows as complained of
        waitFor("the record's complaint", () -> byText(records, "申诉中") != null);

        // a complaint or suggestion: its kind is chosen, its text required
        tapItem(AppStart.tab(main, AppStart.TAB_SERVICES).getView(), "投诉建议");
        ComplaintsActivity complaints = next(ComplaintsActivity.class);
        tap(complaints.findViewById(id("ll_type")));
        tapDialog("支付问题");
        // The kind is already chosen here, so this tap tests only the empty-text rule.
        tap(complaints.findViewById(id("btn_commit")));
        assertEquals("请输入您的意见反馈", ShadowToast.getTextOfLatestToast());
        // The content view is a CountEditText, so the text goes into its inner field.
        field(complaints, "edt_content").setText("希望支持更多支付方式");
        tap(complaints.findViewById(id("btn_commit")));
        // Finishing the screen is the success signal; the toast is read only after that.
        waitFor("the thanks", () -> complaints.isFinishing());
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
    }
}
