/*
 * Shows the deposit explanation page, which is a fixed layout with a top title and no logic of its
 * own; hasBaseLayout answers true to YdBaseActivity for every instance.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.os.Bundle;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.base.YdBaseActivity;

/**
 * 保证金说明
 */
public class DepositDescriptionActivity extends YdBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_description);
        setTopTitle("保证金说明");
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }
}
