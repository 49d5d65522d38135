/*
 * Tests the rules of small UI widgets one at a time on a plain activity: the action sheet's index
 * numbering, the resend countdown, tag selection, half-star rating events and the three-level area
 * picker fed from province.xml. Dialogs are found through ShadowDialog and their buttons by text.
 * Widgets that depend on time advance through the main looper's shadow. Only the rating test
 * shares state with the class, through the starValues list that its EventBus subscriber fills.
 */
package com.obdavel.xianyidian.common.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.obdavel.xianyidian.common.widget.area.ProvinceXmlHandler;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.model.params.CityModel;
import com.obdavel.xianyidian.model.params.ProvinceModel;
import com.obdavel.xianyidian.model.event.StarEvent;
import com.obdavel.xianyidian.module.view.flowlayout.FlowLayout;
import com.obdavel.xianyidian.module.view.flowlayout.TagAdapter;
import com.obdavel.xianyidian.presenter.widget.TimeCount;
import com.obdavel.xianyidian.sdk.widget.pickerview.OptionsPickerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    /**
     * Built for each test instance, so every test gets its own started activity to host dialogs
     * and views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Returns the first view whose text contains the given text, ignoring case; with no match,
     * get(0) throws IndexOutOfBoundsException.
     */
    private static View findByText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void actionSheetReportsItemsInOrderFromZeroAndCancelAsMinusOne() {
        List<Object> results = new ArrayList<>();
        // The two item arrays are numbered as one list: 高德地图 is 0, 腾讯地图 is 1, 默认导航 is 2. The
        // listener gets the dialog itself along with the index.
        new ActionSheetDialog("请选择地图", null, "取消", new String[]{"高德地图"}, new String[]{"腾讯地图", "默认导航"},
                activity, ActionSheetDialog.DialogStyle.ActionSheet, (dialog, index) -> results.add(Arrays.asList(dialog, index))).show();
        Dialog shown = ShadowDialog.getLatestDialog();
        findByText(shown.getWindow().getDecorView(), "默认导航").performClick();
        // A tap on an item closes the sheet before the result is checked.
        assertFalse(shown.isShowing());
        assertEquals(2, ((List<?>) results.get(0)).get(1));
        assertTrue(((List<?>) results.get(0)).get(0) instanceof ActionSheetDialog);

        // The alert style reports its cancel button as index -1 and passes this same instance to
        // the listener.
        ActionSheetDialog alert = new ActionSheetDialog(null, "确定要删除该地址吗？", "取消", new String[]{"确定"}, null,
                activity, ActionSheetDialog.DialogStyle.Alert, (dialog, index) -> results.add(Arrays.asList(dialog, index)));
        alert.show();
        findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").performClick();
        assertSame(alert, ((List<?>) results.get(1)).get(0));
        assertEquals(-1, ((List<?>) results.get(1)).get(1));
    }

    @Test
    public void timeCountCountsDownOnTheButtonAndOnCancelFreesIt() {
        Button button = new Button(activity);
        TimeCount timeCount = new TimeCount(activity);
        timeCount.bindButton(button);
        timeCount.start();
        // Idling runs the first tick, which shows 60 seconds and disables the button.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60秒后重发", button.getText().toString());
        assertFalse(button.isEnabled());
        // Five seconds of looper time later the label reads 55.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("55秒后重发", button.getText().toString());

        timeCount.onCancel();
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
        // After onCancel no further tick changes the label, even ten seconds later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("重新获取", button.getText().toString());
    }

    @Test
    public void tagSelectionTogglesKeepsListOrderAndIsNullWhenEmpty() {
        TagAdapter<String> adapter = new TagAdapter<String>(new String[]{"好找", "便宜", "快"}) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                return new View(parent.getContext());
            }
        };
        // getSelectedItems gives null, not an empty array, when nothing is chosen.
        assertNull(adapter.getSelectedItems());
        // Selecting 2, 0, 1 and then 1 again leaves 0 and 2 chosen, because a second select drops
        // a tag; the result follows list order, not tap order.
        adapter.selectTag(2);
        adapter.selectTag(0);
        adapter.selectTag(1);
        adapter.selectTag(1);
        assertArrayEquals(new Object[]{"好找", "快"}, adapter.getSelectedItems());
        // Replacing the tags clears the selection.
        adapter.setTags(Arrays.asList("差", "慢"));
        assertNull(adapter.getSelectedItems());
    }

    private final List<Integer> starValues = new ArrayList<>();

    /**
     * EventBus calls this on the posting thread while this instance is registered; it collects
     * each posted star value.
     */
    @Subscribe
    public void onStar(StarEvent event) {
        starValues.add(event.getStar_value());
    }

    @Test
    public void ratingATouchPostsHalfStarsPlusOne() {
        StarViewLayout stars = new StarViewLayout(activity, null);
        // With a value of 0 the view reports -1 before any touch. Laying it out 100 px wide maps
        // the touch x positions onto the row of stars.
        stars.setStarValue(0f, false, true);
        stars.layout(0, 0, 100, 20);
        assertEquals(-1f, stars.getValue(), 0f);
        // The subscriber is registered only around the touches and unregistered in finally, so the
        // default bus keeps no reference to this instance.
        EventBus.getDefault().register(this);
        try {
            long now = SystemClock.uptimeMillis();
            // A touch at x=25 posts 4; the move to the right edge at x=100, which is ten half
            // stars, posts 11 and leaves a value of 5.
            stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 25, 10, 0));
            stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 10, 0));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(Arrays.asList(4, 11), starValues);
        assertEquals(5f, stars.getValue(), 0f);
    }

    @Test
    public void areaPickerListsTheCitiesOfTheChosenProvince() throws Exception {
        ProvinceXmlHandler handler = new ProvinceXmlHandler();
        try (InputStream in = activity.getAssets().open("province.xml")) {
            SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
        }
        ArrayList<String> provinces = new ArrayList<>();
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();
        // Flattens the parsed model into three parallel lists indexed by province, then city, then
        // district, which is the shape setPicker takes.
        for (ProvinceModel province : handler.getProvinces()) {
            provinces.add(province.getName());
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> districtNames = new ArrayList<>();
            for (CityModel city : province.getCityList()) {
                cityNames.add(city.getName());
                ArrayList<String> names = new ArrayList<>();
                city.getDistrictList().forEach(d -> names.add(d.getName()));
                districtNames.add(names);
            }
            cities.add(cityNames);
            districts.add(districtNames);
        }
        OptionsPickerView<String> picker = new OptionsPickerView<>(activity);
        picker.setPicker(provinces, cities, districts, true);
        List<String> chosen = new ArrayList<>();
        // The listener gets the three wheel indices, and they are mapped back to names through the
        // same lists.
        picker.setOnOptionsSelectListener((o1, o2, o3) ->
                chosen.add(provinces.get(o1) + cities.get(o1).get(o2) + districts.get(o1).get(o2).get(o3)));
        // In province.xml, city 1 and district 2 of 广东省 are 深圳市 and 南山区, and the confirm button
        // must report exactly that.
        picker.setSelectOptions(provinces.indexOf("广东省"), 1, 2);
        picker.show();
        findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals(Arrays.asList("广东省深圳市南山区"), chosen);
    }
}
