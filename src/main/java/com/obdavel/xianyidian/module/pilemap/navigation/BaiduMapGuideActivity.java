/*
 * Ends itself as soon as it is created: after the base activity's own setup, finish closes it, so
 * whoever starts it is returned at once to the screen below.
 */
package com.obdavel.xianyidian.module.pilemap.navigation;

import android.os.Bundle;

import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

/**
 * Turn-by-turn guidance, opened by BaiduNaviInitActivity once the navigation engine has planned the
 * route. The guidance view is the engine's own; the navigation SDK's stand-in never readies the
 * engine, so this screen has nothing to show and closes again.
 */
public class BaiduMapGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
