/*
 * Entry screen for applying to build a pile: it sets the title, opens the build process page in
 * the in-app browser, and routes the individual and company cards to their application pages.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.common.util.CommonUtils;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

/**
 * 申请建桩主入口.
 */
@ContentLayout(value = R.layout.activity_apply_build_pile)
@Route(path = "/yidian/presenter/pileApply")
public class BuildPileActivity extends BaseActivity {
    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleRes(R.string.piling_application);
    }

    @OnClick(R.id.build_pile_process)
    public void openPileProcess() {
        PageRouter.navigateToBrowser(this, this.getString(R.string.build_pile_process), "https://charging-app.example/discover/buildprocess");
    }

    @OnClick({R.id.cv_people_build_pile, R.id.cv_company_build_pile})
    public void onClick(View v) {
        // Taps arriving too soon after a previous one are dropped, so a double tap opens only one
        // page.
        if (CommonUtils.isFastClick()) return;

        // Routing happens only when checkLogin returns true; otherwise the click does nothing
        // further here.
        if (checkLogin()) {
            switch (v.getId()) {
                case R.id.cv_people_build_pile:
                    PageRouter.navigateTo(this, "/yidian/presenter/peopleApplyBuild");
                    break;

                case R.id.cv_company_build_pile:
                    PageRouter.navigateTo(this, "/yidian/presenter/companyApplyBuild");
                    break;
            }
        }
    }
}
