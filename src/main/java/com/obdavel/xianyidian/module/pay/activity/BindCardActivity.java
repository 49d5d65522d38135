package com.obdavel.xianyidian.module.pay.activity;

import android.os.Bundle;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.charge.ChargeFragment;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

/**
 * @Title: BindCardActivity
 */
@ContentLayout(R.layout.activity_comment_list)
public class BindCardActivity extends BaseActivity {

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleText("充电");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // Uses add, not replace, only on first creation; a recreated activity keeps its
        // restored fragment in fragment_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, ChargeFragment.newInstance(this)).commit();
        }
    }
}
