/*
 * Opens a station's page from the map's Bell Tower marker and checks what it offers: its piles and
 * its price page, scanning with only the camera allowed, surviving recreation, and a login request
 * before commenting. Every test begins with openStation, which returns only once the station's
 * address is shown, so each test starts on a filled page.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.module.charge.ChargeTest;
import com.obdavel.xianyidian.module.charge.activity.ScanActivity;
import com.obdavel.xianyidian.module.pilemap.MapScreen;
import com.obdavel.xianyidian.module.pilemap.PileMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A station's own page. */
@RunWith(RobolectricTestRunner.class)
public class StationDetailTest {

    /**
     * Taps the marker, then the pile-status area of the card that appears, to open the station.
     * Waiting for the address makes sure the details are in before a test acts.
     */
    private static StationActivity openStation() {
        PileMapFragment map = MapScreen.open(AppStart.toMain());
        MapScreen.tap(map, MapScreen.BELL_TOWER);
        AppStart.tap(MapScreen.card(map).findViewById(AppStart.id("rl_pile_status")));
        StationActivity station = AppStart.next(StationActivity.class);
        View page = station.getWindow().getDecorView();
        AppStart.waitFor("the station's details", () -> AppStart.texts(page).contains("西安市碑林区北大街1号地下二层"));
        return station;
    }

    /** The page shows the station, its piles on the pile tab, and its prices on the price page. */
    @Test
    public void thePageShowsTheStationItsPilesAndItsPrices() {
        StationActivity station = openStation();
        View page = station.getWindow().getDecorView();
        // The status tab lists the piles; a pile code and the free state show that it has filled.
        AppStart.tap(station.findViewById(AppStart.id("tv_status")));
        AppStart.waitFor("the station's piles", () -> AppStart.texts(page).contains("61010012"));
        assertTrue(AppStart.texts(page).contains("空闲中"));
        // The detail tab's electricity-price entry opens the price page, which must show the 0.85
        // rate.
        AppStart.tap(station.findViewById(AppStart.id("tv_detail")));
        AppStart.tap(station.findViewById(AppStart.id("tv_electrovalence_detail")));
        ElecPriceDetailActivity prices = AppStart.next(ElecPriceDetailActivity.class);
        AppStart.waitFor("the power price", () -> AppStart.texts(prices.getWindow().getDecorView()).contains("0.85"));
    }

    /** A logged-in user scans a pile from the station's page with the camera allowed, and no other permission. */
    @Test
    public void scanningFromTheStationNeedsOnlyTheCamera() throws InterruptedException {
        // Login and deposit come first, and only the camera is granted afterwards, so reaching the
        // scanner shows that no other permission was needed.
        ChargeTest.readyToCharge("13800000061", true);
        StationActivity station = openStation();
        ChargeTest.allowScanning();
        AppStart.tap(station.findViewById(AppStart.id("tv_scan")));
        AppStart.next(ScanActivity.class);
    }

    /** The system recreates the page, whose detail page then comes back without its station. */
    @Test
    public void thePageSurvivesBeingRecreated() {
        StationActivity station = openStation();
        // A second page is built from the same intent through a controller so it can be recreated;
        // the wait makes sure it loaded before the recreation.
        ActivityController<StationActivity> page = Robolectric.buildActivity(StationActivity.class, station.getIntent()).setup();
        AppStart.waitFor("the station's details", () -> AppStart.texts(page.get().getWindow().getDecorView()).contains("西安市碑林区北大街1号地下二层"));
        page.recreate();
        AppStart.run(Duration.ofMillis(500));
        // The recreated page must not close itself within 500 ms.
        assertFalse(page.get().isFinishing());
    }

    /** Writing a comment without a login asks for one first. */
    @Test
    public void aCommentWithoutALoginAsksForOne() {
        StationActivity station = openStation();
        // No login happens in this test, so tapping publish-comment must raise the login dialog.
        AppStart.tap(station.findViewById(AppStart.id("tv_pubish_comment")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppStart.texts(dialog.getWindow().getDecorView()).contains("请您先进行登录"));
    }
}
