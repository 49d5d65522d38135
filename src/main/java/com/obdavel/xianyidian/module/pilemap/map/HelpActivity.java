/*
 * Shows the static help screen inflated from activity_help under a "帮助" title, and answers true to
 * the base class's hasBaseLayout check.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.os.Bundle;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.base.YdBaseActivity;

/**
 * 帮助
 */

public class HelpActivity extends YdBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setTopTitle("帮助");
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }
}
