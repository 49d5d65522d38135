/*
 * Explains account cancellation and forwards to the code screen by route path. It does not finish
 * itself, so back returns here.
 */
package com.obdavel.xianyidian.presenter.ui.unbind;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

/**
 * What cancelling the account means; its button goes on to the code screen that cancels it.
 */
@ContentLayout(R.layout.activity_account_unbind)
@Route(path = "/yidian/presenter/accountUnbind")
public class AccountUnbindActivity extends BaseActivity {

    @Override
    protected void onTitleBarReady() {
        // Runs because the title bar is on by default; overriding isTitleBarEnabled() to return
        // false would skip this call.
        titleBar.setTitle("账号注销");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // btn_next is looked up by id, since the class has no @BindView fields.
        findViewById(R.id.btn_next).setOnClickListener(
                v -> PageRouter.navigateTo(this, "/yidian/presenter/accountCancelGetCode"));
    }
}
