/*
 * Shows the integral screen: the layout comes from the ContentLayout annotation, the route path
 * lets the router open it, and the only custom step sets the title bar text.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

@ContentLayout(value = R.layout.activity_integral)
@Route(path = "/yidian/presenter/integral")
public class IntegralListActivity extends BaseActivity {

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleText(R.string.my_integral);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
    }

}
