/*
 * A final confirmation screen for account cancellation: it sets its title and closes when its one
 * button is pressed, with the click wired in by the generated binding class.
 */
package com.obdavel.xianyidian.presenter.ui.unbind;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.ui.base.annotation.ActivityLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

@ActivityLayout(R.layout.activity_account_cancel_complete)
@Route(path = "/yidian/activity/AccountCancelCompleteActivity")
public class AccountCancelCompleteActivity extends BaseActivity {
    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("账号注销");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
    }

    /**
     * The switch has a single case because the annotation binds only btn_complete.
     */
    @OnClick(R.id.btn_complete)
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                finish();
                break;
        }
    }
}
