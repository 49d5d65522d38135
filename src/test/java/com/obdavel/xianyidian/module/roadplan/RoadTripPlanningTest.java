/*
 * Walks the trip planner from the home tab: choosing a destination and a range, planning on the
 * map, adding a station as a stop, saving the trip and planning it again from the list. It also
 * sets and deletes a home address and refuses to plan without a destination. Helpers open the
 * planner, find a touchable view by its text, pick the first search result, and hand a finished
 * screen's result back to its opener. The test must deliver that result itself, so returnResult
 * follows each chooser.
 */
package com.obdavel.xianyidian.module.roadplan;

import static com.obdavel.xianyidian.AppStart.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.TestBackend;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.GetUserInfoLoader;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.roadplan.activity.CommonLocationSettingActivity;
import com.obdavel.xianyidian.module.roadplan.activity.ChoiceLocationActivity;
import com.obdavel.xianyidian.module.roadplan.activity.RoadPlanActivity;
import com.obdavel.xianyidian.module.roadplan.activity.RoadPlanHistoryActivity;
import com.obdavel.xianyidian.module.roadplan.activity.RoadPlanHistoryDetailActivity;
import com.obdavel.xianyidian.module.roadplan.activity.RoadPlanMapActivity;
import com.obdavel.xianyidian.module.services.activity.ServicesSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Planning a road trip with a charging stop, from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class RoadTripPlanningTest {

    /** The home tab's route-planning tile opens the planner, which starts at the device's place. */
    static RoadPlanActivity openPlanner() {
        Fragment home = AppStart.tab(AppStart.toMain(), AppStart.TAB_HOME);
        RecyclerView feed = home.getView().findViewById(id("recycler"));
        AppStart.waitFor("the home's services", () -> {
            // Each poll scrolls the feed 200 pixels further until a laid-out item shows the tile's
            // text, since a RecyclerView keeps views only for items near the screen.
            feed.scrollBy(0, 200);
            return AppStart.texts(feed).contains("路线规划");
        });
        View tile = withText(home.getView(), "路线规划");
        // Climbs from the matching touchable to the feed's own item, the direct child of the
        // RecyclerView, so the tap lands on the item view.
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        AppStart.tap(tile);
        RoadPlanActivity planner = AppStart.next(RoadPlanActivity.class);
        // Before anything is chosen, the planner's start shows the device's own place.
        assertEquals("我的位置", ((TextView) planner.findViewById(id("start_address"))).getText().toString());
        return planner;
    }

    /** The innermost touchable view that shows the text. */
    static View withText(View root, String text) {
        View found = null;
        // Every touchable is checked and the last match is kept.
        for (View v : root.getTouchables()) {
            if (AppStart.texts(v).contains(text)) {
                found = v;
            }
        }
        if (found == null) {
            // Failing here names the missing text, instead of a later tap on null.
            throw new AssertionError("nothing shows " + text);
        }
        return found;
    }

    /** The screen that was opened for a result hands it back to the one that opened it. */
    static void returnResult(Activity opened, Activity opener) {
        ShadowActivity shadow = shadowOf(opened);
        // The opened screen must already have finished. Its result code and intent are then
        // delivered to the opener, and 50 ms lets the opener handle them.
        assertTrue(opened.isFinishing());
        shadowOf(opener).receiveResult(opened.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        AppStart.run(Duration.ofMillis(50));
    }

    /** On the place chooser that opened, searches the text and taps the first place found. */
    static ChoiceLocationActivity chooseFirst(String text) {
        ChoiceLocationActivity choice = AppStart.next(ChoiceLocationActivity.class);
        ((TextView) choice.findViewById(id("search_edit"))).setText(text);
        ListView found = choice.findViewById(id("search_location_list"));
        // More than one entry is awaited before the first is clicked, so the list has filled from
        // the search.
        AppStart.waitFor("places found", () -> found.getAdapter().getCount() > 1);
        found.performItemClick(found.getChildAt(0), 0, 0);
        return choice;
    }

    @Test
    public void plansATripThroughAStationAndKeepsIt() {
        RoadPlanActivity planner = openPlanner();
        AppStart.tap(planner.findViewById(id("end_address")));
        returnResult(chooseFirst("石家庄"), planner);
        assertEquals("石家庄站", ((TextView) planner.findViewById(id("end_address"))).getText().toString());
        ((TextView) planner.findViewById(id("endurance"))).setText("800");
        AppStart.tap(planner.findViewById(id("roadplan_start")));

        // The route from the Bell Tower passes 钟楼地下停车场充电站; its marker offers it as a stop.
        RoadPlanMapActivity map = AppStart.next(RoadPlanMapActivity.class);
        TextView distance = map.findViewById(id("roadplan_program_layout1_distance"));
        // Planning counts as done once a distance in kilometres shows and the progress dialog is
        // gone.
        AppStart.waitFor("the route and its stations", () -> distance.getText().toString().endsWith("公里")
                && !ShadowDialog.getLatestDialog().isShowing());
        MapView mapView = map.findViewById(id("mapview"));
        // Centres the map on the station at zoom 14 so that a tap at the surface's middle lands on
        // its marker; for example, a 480x800 surface is tapped at 240, 400.
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(34.2614, 108.947), 14));
        AppStart.run(Duration.ofMillis(500));
        View surface = mapView.getChildAt(0);
        float x = surface.getWidth() / 2f, y = surface.getHeight() / 2f;
        // A down and an up 20 ms apart make a single tap at the same point.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y, 0));
        AppStart.waitFor("the station's card", () -> AppStart.texts(mapView).contains("加入路线"));
        assertTrue(AppStart.texts(mapView).contains("钟楼地下停车场充电站"));
        // The card's action adds the station to the route, and the map then plans again with the
        // one stop.
        AppStart.tap(mapView.findViewById(id("tv_action")));
        View single = map.findViewById(id("roadplan_program_single_layout"));
        AppStart.waitFor("the route through the stop", () -> single.getVisibility() == View.VISIBLE
                && !ShadowDialog.getLatestDialog().isShowing());

        AppStart.tap(map.findViewById(id("bottom_btn")));
        RoadPlanHistoryDetailActivity detail = AppStart.next(RoadPlanHistoryDetailActivity.class);
        ListView legs = detail.findViewById(id("listview"));
        // Three legs: the start, the stop, and the end. The stop's row shows the station with its
        // fast-pile count.
        AppStart.waitFor("the legs", () -> legs.getChildCount() == 3);
        assertTrue(AppStart.texts(legs.getChildAt(1)).startsWith("钟楼地下停车场充电站\n快充：2"));
        assertTrue(AppStart.texts(legs.getChildAt(2)).startsWith("终点（石家庄站）"));
        AppStart.tap(detail.findViewById(id("save_btn")));
        // Saving is confirmed by a toast and returns to the planner, whose list and history then
        // show the trip with one waypoint.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        RoadPlanActivity back = AppStart.next(RoadPlanActivity.class);
        assertTrue(AppStart.texts(back.findViewById(id("roadplan_history_list"))).contains("终点（石家庄站）"));
        AppStart.tap(withText(back.getWindow().getDecorView(), "规划记录"));
        RoadPlanHistoryActivity history = AppStart.next(RoadPlanHistoryActivity.class);
        String saved = AppStart.texts(history.findViewById(id("listview")));
        assertTrue(saved, saved.contains("石家庄站\n1个途经点\n"));

        // the same trip again from the planner's list: no stop, past the one station once
        ((TextView) back.findViewById(id("endurance"))).setText("800");
        ((ListView) back.findViewById(id("roadplan_history_list"))).performItemClick(null, 0, 0);
        // The list item at position 0 is planned again with the same range; no stop is added this
        // time, and the detail counts the one station passed.
        RoadPlanMapActivity again = AppStart.next(RoadPlanMapActivity.class);
        AppStart.waitFor("the route", () -> !ShadowDialog.getLatestDialog().isShowing());
        AppStart.tap(again.findViewById(id("bottom_btn")));
        TextView path = AppStart.next(RoadPlanHistoryDetailActivity.class).findViewById(id("path"));
        assertEquals("共经过1个充电站", path.getText().toString());
    }

    /** A home address set from the planner's choices, then deleted: the account keeps none. */
    @Test
    public void aDeletedHomeAddressLeavesTheAccount() throws InterruptedException {
        // A fresh login, so the home address is stored on this account.
        AppStart.login(AppStart.toMain(), "13800000241");
        RoadPlanActivity planner = openPlanner();
        AppStart.tap(planner.findViewById(id("end_address")));
        AppStart.tap(AppStart.next(ChoiceLocationActivity.class).findViewById(id("common_location_home")));
        CommonLocationSettingActivity settings = AppStart.next(CommonLocationSettingActivity.class);
        AppStart.tap(settings.findViewById(id("home_location")));
        // The home is set through the place chooser, and the cached account gets it once the
        // settings screen handles the result.
        returnResult(chooseFirst("石家庄"), settings);
        AppStart.waitFor("the home kept", () -> UserCache.getInstance().getRoadPlanHomeLocation() != null);

        AppStart.tap(settings.findViewById(id("home_delete")));
        // Deleting asks for confirmation first.
        ServicesSteps.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppStart.waitFor("the home gone", () -> UserCache.getInstance().getRoadPlanHomeLocation() == null);
        // The account reloaded from the server holds an empty address, so the deletion reached the
        // backend and not just the cache.
        assertEquals("", TestBackend.<User>await(new GetUserInfoLoader()::load).address);
    }

    @Test
    public void asksForTheDestinationFirst() {
        RoadPlanActivity planner = openPlanner();
        ((TextView) planner.findViewById(id("endurance"))).setText("300");
        AppStart.tap(planner.findViewById(id("roadplan_start")));
        // A range alone is not enough: the planner asks for the destination with a toast and
        // starts no screen.
        assertEquals("请输入目的地", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
