/*
 * Sets up the swipe-back page for every screen right after the framework's onCreate, from one
 * overridable hook.
 */
package com.obdavel.xianyidian.presenter.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obdavel.xianyidian.common.widget.swipeback.SwipeBackHelper;

/**
 * Root of the app's screens: a swipe from the left edge closes the screen unless the subclass
 * turns it off with isSwipeBackEnabled().
 */
public class BaseSwipeBackActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page is configured after super.onCreate, and isSwipeBackEnabled() is read only this
        // once.
        SwipeBackHelper.getPage(this).setSwipeBackEnable(isSwipeBackEnabled());
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }
}
