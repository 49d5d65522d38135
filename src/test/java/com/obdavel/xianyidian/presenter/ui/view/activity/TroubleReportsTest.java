/*
 * Goes through three reporting forms in one logged-in session. The pile fault report and the
 * other-problem report are opened from the services tab's 故障报修 menu, and feedback is opened from
 * the settings. Each form closes itself and shows a thanks toast once the backend accepts it.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.AppStart.next;
import static com.obdavel.xianyidian.AppStart.tap;
import static com.obdavel.xianyidian.AppStart.waitFor;
import static com.obdavel.xianyidian.module.mine.activity.CarSteps.field;
import static com.obdavel.xianyidian.module.mine.activity.CarSteps.tapItem;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.obdavel.xianyidian.AppStart;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reporting a faulty pile and another problem, and sending feedback. */
@RunWith(RobolectricTestRunner.class)
public class TroubleReportsTest {

    @Test
    public void reportsAFaultyPileAnotherProblemAndFeedback() {
        MainActivity main = AppStart.toMain();
        AppStart.login(main, "13800000231");
        tapItem(AppStart.tab(main, AppStart.TAB_SERVICES).getView(), "故障报修");
        TroubleReportActivity report = next(TroubleReportActivity.class);
        AppStart.run(Duration.ofMillis(600));   // the menu ignores a tap within 500 ms of the last
        tap(report.findViewById(id("layout_trouble_pile")));
        TroublePileActivity pile = next(TroublePileActivity.class);
        tap(pile.findViewById(id("btn_submit")));
        // Submitting with no type chosen is refused on the phone, before any request is sent.
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        tap(pile.findViewById(id("tv_trouble_type")));
        // Two taps choose two types; going back closes the list, and the chosen types are joined
        // with a full-width semicolon.
        tapItem(pile.findViewById(id("lv_type_select")), "充电中断");
        tapItem(pile.findViewById(id("lv_type_select")), "屏幕无显示");
        pile.onBackPressed();
        assertEquals("充电中断；屏幕无显示", ((TextView) pile.findViewById(id("tv_trouble_type"))).getText().toString());
        field(pile, "edt_content").setText("充了五分钟就停了");
        ((TextView) pile.findViewById(id("tv_pile_code"))).setText("61019999");
        tap(pile.findViewById(id("btn_submit")));
        waitFor("the refusal", () -> "问题反馈失败！".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) pile.findViewById(id("tv_pile_code"))).setText("61010012");
        tap(pile.findViewById(id("btn_submit")));
        waitFor("the thanks", () -> pile.isFinishing());
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());

        // Waits again before the next menu tap, because of the same 500 ms guard.
        AppStart.run(Duration.ofMillis(600));
        tap(report.findViewById(id("tv_trouble_other")));
        TroubleOtherActivity other = next(TroubleOtherActivity.class);
        ((TextView) other.findViewById(id("edt_trouble_type"))).setText("地图上站点位置不准");
        tap(other.findViewById(id("btn_submit")));
        waitFor("the thanks", () -> other.isFinishing());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());

        // Feedback is reached from the mine tab's settings, not from the report menu.
        tap(AppStart.tab(main, AppStart.TAB_MINE).getView().findViewById(id("tv_settings")));
        tap(next(SettingActivity.class).findViewById(id("tv_feedback")));
        FeedbackActivity feedback = next(FeedbackActivity.class);
        ((TextView) feedback.findViewById(id("feedback_edit"))).setText("希望能预约充电桩");
        tap(feedback.findViewById(id("feedback_commit_button")));
        waitFor("the thanks", () -> feedback.isFinishing());
        // This thanks ends with ！, while the other-problem report's thanks has none.
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
    }
}
