/*
 * Tests a company's application for charging piles. The test logs in, opens the application choice
 * by its route, fills in the place, swipes left to the contact step, and checks the contact
 * through a code from ServicesSteps. Reaching SetupOverActivity ends the application. The records
 * screen, opened through its static starter, must then hold exactly that application with its
 * street, type and latitude.
 */
package com.obdavel.xianyidian.module.services.activity;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.module.services.activity.ServicesSteps.code;
import static com.obdavel.xianyidian.module.services.activity.ServicesSteps.tapText;
import static com.obdavel.xianyidian.module.services.activity.ServicesSteps.type;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.model.params.HopeApplyRecordListModel.HopeApplyRecordModel;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.view.activity.BuildPileActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A company applies for piles in two steps, place then contact, checked by a texted code. */
@RunWith(RobolectricTestRunner.class)
public class CompanyPileApplicationTest {

    @Test
    public void appliesInTwoStepsAndFindsTheApplicationInTheRecords() {
        MainActivity main = AppStart.toMain();
        AppStart.login(main, "13800000281");
        // no screen of the app leads to the application choice or the records: their route and class open them
        PageRouter.navigateTo(main, "/yidian/presenter/pileApply");
        // The company option is picked on the application-choice screen.
        tapText(AppStart.next(BuildPileActivity.class), "企业申请建桩");

        Setup1Activity place = AppStart.next(Setup1Activity.class);
        AppStart.tap(place.findViewById(id("choice_city")));
        // The city dialog is confirmed with the city it already shows.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        type(place, "detail_address_edittext", "东长安街");
        // a swipe to the left turns to the next step
        long t = SystemClock.uptimeMillis();
        // Each row is {action, x, milliseconds after t}. x falls from 900 to 100 at y 600 over 60
        // ms, which makes a leftward swipe.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 900, 0}, {MotionEvent.ACTION_MOVE, 600, 20},
                {MotionEvent.ACTION_MOVE, 300, 40}, {MotionEvent.ACTION_UP, 100, 60}}) {
            // All events share the down time t, and the event time grows with each step, as a real
            // swipe's would.
            place.dispatchTouchEvent(MotionEvent.obtain(t, t + e[2], e[0], e[1], 600, 0));
        }

        Setup2Activity contact = AppStart.next(Setup2Activity.class);
        type(contact, "real_name_edittext", "李企");
        type(contact, "tel_number_edittext", "13800000282");
        // The contact number is checked with the code that code() gets after tapping code_button.
        type(contact, "code_edit", code(contact, "code_button", "13800000282"));
        AppStart.tap(contact.findViewById(id("next_page_button")));
        // Reaching the final screen shows the application was accepted.
        AppStart.next(SetupOverActivity.class);

        HopeApplyRecordActivity.startRecordActivity(main);
        ListView records = AppStart.next(HopeApplyRecordActivity.class).findViewById(id("listview"));
        // Footer views are not counted, so exactly one adapter item must be a record.
        AppStart.waitFor("the record", () -> records.getAdapter().getCount() - records.getFooterViewsCount() == 1);
        HopeApplyRecordModel record = (HopeApplyRecordModel) records.getAdapter().getItem(0);
        assertEquals("东长安街", record.community_detail);
        // The record's type is 1, and its latitude is about 39.915, within 0.001.
        assertEquals(1, record.type);
        assertEquals(39.915, record.latitude, 0.001);
    }
}
