/*
 * Tests the map's filter screen. Each test opens the map, opens FilterActivity from the category
 * button, picks filters and confirms. It then waits for the marker set to change and reads the
 * toast that reports the match. Results are read through MapScreen.markers, keyed by station id,
 * so the expected ids come from the seeded stations.
 */
package com.obdavel.xianyidian.module.pilemap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.GridView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.module.pilemap.MapScreen;
import com.obdavel.xianyidian.module.pilemap.PileMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeSet;

/** Filtering the stations of the map. */
@RunWith(RobolectricTestRunner.class)
public class FilterStationsTest {

    private static FilterActivity openFilter(PileMapFragment map) {
        AppStart.tap(map.getView().findViewById(AppStart.id("btn_category")));
        return AppStart.next(FilterActivity.class);
    }

    /** "Has a free pile" leaves the stations with a free pile: all but 1003, whose piles all charge. */
    @Test
    public void freePilesOnlyLeavesTheStationsWithAFreePile() {
        PileMapFragment map = MapScreen.open(AppStart.toMain());
        FilterActivity filter = openFilter(map);
        AppStart.tap(filter.findViewById(AppStart.id("screen_free_text")));
        AppStart.tap(filter.findViewById(AppStart.id("tv_confirm")));
        // Eight seed stations minus 1003 leave seven.
        AppStart.waitFor("the filtered stations", () -> MapScreen.markers(map).size() == 7);
        assertFalse(MapScreen.markers(map).containsKey("1003"));
        // The toast gives the count of matching stations.
        assertEquals("7个符合条件的站点", ShadowToast.getTextOfLatestToast());
    }

    /** Two operators ticked leave the stations of both: 城市快充's 1002, 1005, 1008 and 绿能充电's 1004, 1006. */
    @Test
    public void twoOperatorsLeaveTheStationsOfBoth() {
        PileMapFragment map = MapScreen.open(AppStart.toMain());
        FilterActivity filter = openFilter(map);
        GridView operators = filter.findViewById(AppStart.id("gv_screen_all_carr"));
        // Grid positions 1 and 2 are the two operators. The grid lists the operators
        // MapScreen.open waited for, so they are known before the filter opens.
        operators.performItemClick(null, 1, 1);
        operators.performItemClick(null, 2, 2);
        AppStart.tap(filter.findViewById(AppStart.id("tv_confirm")));
        AppStart.waitFor("the filtered stations", () -> MapScreen.markers(map).size() == 5);
        // Sorting the ids through a TreeSet makes the comparison independent of the marker map's
        // order.
        assertEquals("[1002, 1004, 1005, 1006, 1008]", new TreeSet<>(MapScreen.markers(map).keySet()).toString());
    }

    /** Filters that no station passes (underground and a special trade) leave no marker and say so. */
    @Test
    public void filtersThatNoStationPassesSaySo() {
        PileMapFragment map = MapScreen.open(AppStart.toMain());
        FilterActivity filter = openFilter(map);
        AppStart.tap(filter.findViewById(AppStart.id("screen_underground_text")));
        AppStart.tap(filter.findViewById(AppStart.id("special_industry_layout")));
        AppStart.tap(filter.findViewById(AppStart.id("tv_confirm")));
        AppStart.waitFor("no station on the map", () -> MapScreen.markers(map).isEmpty());
        // With no match, the toast says that no station meets the conditions, instead of giving a
        // count.
        assertEquals("没有符合条件的站点", ShadowToast.getTextOfLatestToast());
    }
}
