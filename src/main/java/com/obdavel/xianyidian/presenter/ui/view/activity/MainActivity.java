/*
 * Hosts the app's tabs in one container and keeps one fragment per tab alive, switching between
 * them with show and hide. While it lives it keeps the application's main-screen flag set. For a
 * logged-in user it resumes a running charge. It lets the map tab swap the bottom bar out for its
 * station card.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.module.charge.ChargeFragment;
import com.obdavel.xianyidian.module.charge.session.ChargeSession;
import com.obdavel.xianyidian.module.pilemap.PileMapFragment;
import com.obdavel.xianyidian.presenter.app.YdApplication;
import com.obdavel.xianyidian.presenter.navigation.FragmentSwitcher;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.presenter.ui.view.fragment.HomeFragment;
import com.obdavel.xianyidian.presenter.ui.view.fragment.MineFragment;
import com.obdavel.xianyidian.presenter.ui.view.fragment.ServicesFragment;
import com.obdavel.xianyidian.presenter.widget.navigator.BottomBarLayout;

/**
 * The main screen: the bottom bar switches the five tabs (home, map, charge, services, mine). A
 * tab's fragment is added the first time it is chosen and then only shown and hidden.
 */
@ContentLayout(R.layout.activity_main)
@Route(path = "/yidian/presenter/main")
public class MainActivity extends BaseActivity {

    /**
     * Indexed by bottom-bar position, so the order must match the bar's items. Each class must be
     * a Fragment with a public no-argument constructor.
     */
    private static final Class<?>[] TABS = {HomeFragment.class, PileMapFragment.class, ChargeFragment.class,
            ServicesFragment.class, MineFragment.class};

    private BottomBarLayout bottomBar;

    @Override
    protected boolean isTitleBarEnabled() {
        // No shared title bar here, so titleBar stays null and onTitleBarReady is never called.
        return false;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // Cleared again in onDestroy, so it is true only while this screen exists.
        YdApplication.hasMainActivity = true;
        // a charge that ran when the app stopped: its pile code and session come back
        if (UserCache.getInstance().isLogined()) {
            ChargeSession.getInstance().checkCharging();
        }
        bottomBar = (BottomBarLayout) findViewById(R.id.main_bottom_bar);
        bottomBar.setOnItemSelectedListener((item, position) -> showTab(position));
        // Shows the bar's current item at start; later selections come through the listener.
        showTab(bottomBar.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        YdApplication.hasMainActivity = false;
        super.onDestroy();
    }

    private void showTab(int position) {
        // Every tab is visited on each call. For position 2 on a fresh screen only ChargeFragment
        // is created and added. Switching to 0 then adds HomeFragment and hides ChargeFragment,
        // while tabs never opened stay unadded.
        for (int i = 0; i < TABS.length; i++) {
            Fragment fragment = FragmentSwitcher.findFragment(this, TABS[i]);
            if (i == position && fragment == null) {
                try {
                    FragmentSwitcher.addFragmentNow(this, R.id.main_container, (Fragment) TABS[i].newInstance());
                } catch (ReflectiveOperationException e) {
                    // A failed instantiation is rethrown unchecked with its cause kept.
                    throw new IllegalStateException(e);
                }
            } else if (i == position) {
                FragmentSwitcher.showFragment(this, fragment);
            } else if (fragment != null && !fragment.isHidden()) {
                // Only visible fragments are hidden, so already hidden ones are left alone.
                FragmentSwitcher.hideFragment(this, fragment);
            }
        }
    }

    /** The map tab's station card is showing: it takes the bottom bar's place. */
    public void onPileInfoShown() {
        // GONE gives the bar's space to the card. This works only after initAll has set bottomBar.
        bottomBar.setVisibility(View.GONE);
    }

    public void onPileInfoHidden() {
        bottomBar.setVisibility(View.VISIBLE);
    }
}
