/*
 * Checks the start of the app: AppStart.toMain goes from the launcher through the splash and the
 * guide to the main screen. The first test waits for the home tab's backend data and then taps
 * every bottom-bar entry. The second test starts the app again and expects the guide to be
 * skipped.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.module.charge.ChargeFragment;
import com.obdavel.xianyidian.module.pilemap.PileMapFragment;
import com.obdavel.xianyidian.presenter.ui.view.fragment.HomeFragment;
import com.obdavel.xianyidian.presenter.ui.view.fragment.MineFragment;
import com.obdavel.xianyidian.presenter.ui.view.fragment.ServicesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Launcher, splash, first-run guide, main: the home tab shows the nearest station and the news
     * from the backend, and each tap on the bottom bar shows that tab.
     */
    @Test
    public void launcherLeadsToHomeTabAndBottomBarSwitchesTabs() {
        MainActivity main = AppStart.toMain();
        Fragment home = AppStart.tab(main, AppStart.TAB_HOME);
        assertTrue(home instanceof HomeFragment);
        AppStart.waitFor("the nearest station on the home tab",
                () -> AppStart.texts(home.getView()).contains("钟楼地下停车场充电站"));

        // The two arrays line up by index, so tapping taps[i] must show a fragment of class
        // tabs[i], ending back on home.
        Class<?>[] tabs = {PileMapFragment.class, ChargeFragment.class, ServicesFragment.class, MineFragment.class,
                HomeFragment.class};
        int[] taps = {AppStart.TAB_MAP, AppStart.TAB_CHARGE, AppStart.TAB_SERVICES, AppStart.TAB_MINE, AppStart.TAB_HOME};
        for (int i = 0; i < taps.length; i++) {
            Fragment shown = AppStart.tab(main, taps[i]);
            assertEquals(tabs[i], shown.getClass());
            // Besides being the right class, the fragment must actually be visible after the tap.
            assertTrue(shown.isVisible());
        }
    }

    /** The guide shows once per version: a second start goes from the splash straight to the main screen. */
    @Test
    public void secondStartSkipsTheGuide() {
        AppStart.toMain();
        // A second launch after the guide has run once; the first screen it starts must be the
        // main screen, not the guide.
        AppStart.launch();
        assertTrue(AppStart.next(Activity.class) instanceof MainActivity);
    }
}
