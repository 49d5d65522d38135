package com.obdavel.xianyidian.module.pilemap.navigation;

import static com.obdavel.xianyidian.AppStart.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.obdavel.xianyidian.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Navigating to the nearest station from the home tab. No other map app is installed, so
 * the app's own navigation starts; the navigation engine (a stand-in) never gets ready.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigateToStationTest {

    @Test
    public void startsTheAppsOwnNavigationToTheNearestStation() {
        Fragment home = AppStart.tab(AppStart.toMain(), AppStart.TAB_HOME);
        AppStart.waitFor("the nearest station", () -> AppStart.texts(home.getView()).contains("钟楼地下停车场充电站"));
        // The phone has its storage, and the user allowed locating.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppStart.tap(home.getView().findViewById(id("rl_navigation")));
        Dialog chooser = ShadowDialog.getLatestDialog();
        String maps = AppStart.texts(chooser.getWindow().getDecorView());
        assertTrue(maps, maps.contains("默认导航") && !maps.contains("高德地图") && !maps.contains("腾讯地图"));
        for (View item : chooser.getWindow().getDecorView().getTouchables()) {
            if (AppStart.texts(item).equals("默认导航\n")) {
                AppStart.tap(item);
            }
        }

        BaiduNaviInitActivity navigation = AppStart.next(BaiduNaviInitActivity.class);
        // The station (bd09ll 34.2614, 108.947) goes to the engine in GCJ-02.
        assertEquals(34.2554, navigation.getIntent().getDoubleExtra("eLatitude", 0), 0.001);
        assertEquals(108.9405, navigation.getIntent().getDoubleExtra("eLongitude", 0), 0.001);
        AppStart.waitFor("the engine's answer", () -> "百度导航引擎初始化失败 -1".equals(ShadowToast.getTextOfLatestToast()));
        // The user stops waiting: the screen closes.
        ShadowDialog.getLatestDialog().cancel();
        AppStart.waitFor("the screen to close", navigation::isFinishing);
    }

    /** With Amap installed, the chooser offers it, and choosing it hands the station to Amap. */
    @Test
    public void handsTheStationToAnInstalledAmap() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        Fragment home = AppStart.tab(AppStart.toMain(), AppStart.TAB_HOME);
        AppStart.waitFor("the nearest station", () -> AppStart.texts(home.getView()).contains("钟楼地下停车场充电站"));
        AppStart.tap(home.getView().findViewById(id("rl_navigation")));
        Dialog chooser = ShadowDialog.getLatestDialog();
        for (View item : chooser.getWindow().getDecorView().getTouchables()) {
            if (AppStart.texts(item).equals("高德地图\n")) {
                AppStart.tap(item);
            }
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("androidamap", started.getData().getScheme());
    }
}
