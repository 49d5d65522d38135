/*
 * Robolectric tests that drive the home-pile application from the main screen through the point
 * chooser, the contact page and the completion screens. choosePoint logs in and reaches the point
 * chooser, and contact fills in the name and phone on the contact page that follows it. A
 * confirmed map point or a typed address leads to the same contact page. The texted code is typed
 * back to finish. One test checks the stored record, one checks the locate button's return point,
 * and one checks that a wrong code is refused.
 */
package com.obdavel.xianyidian.module.services.activity;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.module.services.activity.ServicesSteps.code;
import static com.obdavel.xianyidian.module.services.activity.ServicesSteps.openService;
import static com.obdavel.xianyidian.module.services.activity.ServicesSteps.tapText;
import static com.obdavel.xianyidian.module.services.activity.ServicesSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.model.params.HopeApplyRecordListModel.HopeApplyRecordModel;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/** Applying for a home pile, where the device is or at an address typed in, with a texted code. */
@RunWith(RobolectricTestRunner.class)
public class HomePileApplicationTest {

    /**
     * Kept as a field so the first test can later open the records page from the same main
     * activity that choosePoint created.
     */
    private MainActivity main;

    /** From the app's start, logged in, to the point chooser of a home-pile application. */
    private ChoosePointActivity choosePoint(String phone) {
        // Each step below takes the newest started activity, so these calls must run in this
        // order.
        main = AppStart.toMain();
        AppStart.login(main, phone);
        openService(main, "申请建桩");
        AppStart.tap(AppStart.next(HopeActivity.class).findViewById(id("btn_start_hope")));
        return AppStart.next(ChoosePointActivity.class);
    }

    /** The contact page, the name and phone typed. */
    private static HopeWriteContactInfoActivity contact(String phone) {
        // Must be called only after the point has been confirmed, because it picks up the activity
        // that the confirmation started.
        HopeWriteContactInfoActivity contact = AppStart.next(HopeWriteContactInfoActivity.class);
        type(contact, "real_name_edittext", "王建");
        type(contact, "tel_number_edittext", phone);
        return contact;
    }

    @Test
    public void appliesWhereTheDeviceIsAndFindsTheApplicationInTheRecords() {
        ChoosePointActivity point = choosePoint("13800000271");
        TextView address = point.findViewById(id("detail_address_textview"));
        // The address under the map fills in asynchronously, so the test waits for it before
        // confirming the point.
        AppStart.waitFor("the address under the map", () -> address.getText().toString().equals("西安市碑林区钟楼"));
        AppStart.tap(point.findViewById(id("confirm_button")));
        HopeWriteContactInfoActivity contact = contact("13800000271");
        // The code sent to the phone is typed back, which lets the contact step pass verification.
        type(contact, "code_edit", code(contact, "code_button", "13800000271"));
        tapText(contact, "完成");
        // the seed's two wishes within a kilometre of the Bell Tower, and this one
        HopeCompleteActivity done = AppStart.next(HopeCompleteActivity.class);
        assertEquals("3", ((TextView) done.findViewById(id("tv_num"))).getText().toString());
        // then who is told of its progress: another phone, checked by its own code
        AppStart.tap(done.findViewById(id("iv_next_step")));
        HopeCommunicationActivity notify = AppStart.next(HopeCommunicationActivity.class);
        type(notify, "real_name_edittext", "王建");
        type(notify, "tel_number_edittext", "13800000273");
        type(notify, "code_edit", code(notify, "code_button", "13800000273"));
        AppStart.tap(notify.findViewById(id("next_page_button")));
        HopeCompleteActivity again = AppStart.next(HopeCompleteActivity.class);
        // The count is still 3, so the notification step does not add a second application.
        assertEquals("3", ((TextView) again.findViewById(id("tv_num"))).getText().toString());

        // no screen of the app leads to the records: their class opens them
        HopeApplyRecordActivity.startRecordActivity(main);
        ListView records = AppStart.next(HopeApplyRecordActivity.class).findViewById(id("listview"));
        // The adapter's count includes footer views, so subtracting them leaves only data rows;
        // exactly one is expected.
        AppStart.waitFor("the record", () -> records.getAdapter().getCount() - records.getFooterViewsCount() == 1);
        HopeApplyRecordModel record = (HopeApplyRecordModel) records.getAdapter().getItem(0);
        assertEquals("西安市碑林区钟楼", record.community_detail);
        assertEquals(0, record.type);
        // The tolerance accepts any latitude from 34.260 to 34.262.
        assertEquals(34.261, record.latitude, 0.001);
    }

    /** With no place known yet at the start, the first fix is where the locate button returns to. */
    @Test
    public void theLocateButtonReturnsToTheFirstFix() {
        main = AppStart.toMain();
        // Clearing the stored location makes the page start with no known place.
        MemoryDataStore.getInstance().setDbLocation(null);
        openService(main, "申请建桩");
        HopeActivity hope = AppStart.next(HopeActivity.class);
        BaiduMap map = ((MapView) hope.findViewById(id("bmapView"))).getMap();
        // The test waits until the first fix has been stored before it moves the map.
        AppStart.waitFor("the first fix", () -> MemoryDataStore.getInstance().getDbLocation() != null);
        AppStart.run(Duration.ofMillis(500));
        // The map is moved about 4 km north of the first fix, so a return to it can be told apart.
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(34.30, 108.90)));
        AppStart.tap(hope.findViewById(id("btn_loction")));
        assertEquals(34.261, map.getMapStatus().target.latitude, 0.001);
    }

    /** Typing the place in (陕西省西安市新城区环城北路44号), then a wrong code. */
    @Test
    public void aWrongCodeIsRefused() {
        tapText(choosePoint("13800000272"), "手填");
        HopeWriteApplyPlaceActivity place = AppStart.next(HopeWriteApplyPlaceActivity.class);
        AppStart.tap(place.findViewById(id("choice_city")));
        // The picker's wheels are read through reflection; index 0 holds the provinces.
        NumberPicker provinces = ReflectionHelpers.<NumberPicker[]>getField(place.cityPicker, "wheels")[0];
        provinces.setValue(Arrays.asList(provinces.getDisplayedValues()).indexOf("陕西省"));
        // NumberPicker.setValue does not notify the change listener, so the test calls the
        // listener itself to let the dependent wheels follow.
        shadowOf(provinces).getOnValueChangeListener().onValueChange(provinces, 0, provinces.getValue());
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Only the province was chosen; the city and district shown are whatever the other wheels
        // held after the listener ran.
        assertEquals("陕西省西安市新城区", ((TextView) place.findViewById(id("city_textview"))).getText().toString());
        type(place, "detail_address_edittext", "环城北路44号");
        tapText(place, "确定");
        HopeWriteContactInfoActivity contact = contact("13800000272");
        String sent = code(contact, "code_button", "13800000272");
        // Only the first digit changes, wrapping at 9, so the code always differs from the one
        // sent. For example, 482913 becomes 582913 and 903112 becomes 003112.
        type(contact, "code_edit", sent.charAt(0) == '9' ? "0" + sent.substring(1) : (char) (sent.charAt(0) + 1) + sent.substring(1));
        tapText(contact, "完成");
        // A wrong code makes the backend refuse the login, and the app shows this toast.
        AppStart.waitFor("the refusal", () -> "提交失败！".equals(ShadowToast.getTextOfLatestToast()));
        // No activity is started after the refusal, so the user stays on the contact page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
