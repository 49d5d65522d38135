/*
 * Covers favourite stations. A logged-in user opens the bell-tower station's page from its map
 * card and marks it as a favourite, waiting for a new toast. The station must then appear in My
 * Favourites and disappear again after it is deleted there and the deletion is confirmed. Without
 * a login, the favourites entry shows an alert dialog, and no started activity may target the
 * favourites screen.
 */
package com.obdavel.xianyidian.module.mine.activity;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.module.pilemap.MapScreen;
import com.obdavel.xianyidian.module.pilemap.PileMapFragment;
import com.obdavel.xianyidian.module.pilemap.map.StationActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Favourite stations. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /** A station made a favourite on its page lists in my favourites, until it is removed there. */
    @Test
    public void aFavouriteListsInMyFavouritesUntilRemoved() {
        MainActivity main = AppStart.toMain();
        AppStart.login(main, "13800138007");
        PileMapFragment map = MapScreen.open(main);
        MapScreen.tap(map, MapScreen.BELL_TOWER);
        AppStart.tap(MapScreen.card(map).findViewById(AppStart.id("rl_pile_status")));
        StationActivity station = AppStart.next(StationActivity.class);
        // One-element array because the lambda cannot assign a local variable; it carries the
        // favourite view found while polling.
        View[] favourite = new View[1];
        AppStart.waitFor("the station's page", () -> (favourite[0] = station.findViewById(AppStart.id("tv_favorited"))) != null
                && favourite[0].isShown());
        // The toast count is taken before the tap, so the wait only passes when a new toast
        // appears.
        int toasts = ShadowToast.shownToastCount();
        AppStart.tap(favourite[0]);
        AppStart.waitFor("the favourite to be kept", () -> ShadowToast.shownToastCount() > toasts);
        // Back to the map so that its favourites entry can be tapped.
        station.onBackPressed();

        AppStart.tap(map.getView().findViewById(AppStart.id("tv_collect")));
        MyFavorActivity favourites = AppStart.next(MyFavorActivity.class);
        ListView list = favourites.findViewById(AppStart.id("listview"));
        AppStart.waitFor("the favourite in the list", () -> AppStart.texts(list).contains("钟楼地下停车场充电站"));
        // The station is expected in the first row, the only row whose delete button is tapped.
        AppStart.tap(list.getChildAt(0).findViewById(AppStart.id("img_delete")));
        // The confirmation is the latest dialog, and its delete button is found by its text.
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppStart.tap(AppStart.find(confirm, "删除"));
        AppStart.waitFor("the favourite to go", () -> !AppStart.texts(list).contains("钟楼地下停车场充电站"));
    }

    /** My favourites without a login asks for one and opens nothing. */
    @Test
    public void myFavouritesWithoutALoginAsksForOne() {
        PileMapFragment map = MapScreen.open(AppStart.toMain());
        AppStart.tap(map.getView().findViewById(AppStart.id("tv_collect")));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // Drains every queued started-activity intent. An intent without a component becomes the
        // string "null" through String.valueOf, so it never matches the favourites class name.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(MyFavorActivity.class.getName(), String.valueOf(i.getComponent() == null ? null : i.getComponent().getClassName()));
        }
    }
}
