/*
 * Entry menu for fault reporting with two choices, pile faults and other problems; each can be
 * reached through its text or its surrounding layout. A click must first pass the fast-click check
 * and checkLogin. It then records an analytics event in two trackers and routes by path to
 * TroublePileActivity or TroubleOtherActivity.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.common.util.CommonUtils;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

@ContentLayout(R.layout.activity_trouble_report)
@Route(path = "/yidian/presenter/troubleReport")
public class TroubleReportActivity extends BaseActivity {

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleRes(R.string.trouble_shooting);
    }

    @OnClick({R.id.tv_trouble_pile, R.id.layout_trouble_pile, R.id.tv_trouble_other, R.id.layout_trouble_other})
    public void onClick(View view) {
        // A repeated tap within 500 ms gets no response at all, not even a login prompt.
        if (CommonUtils.isFastClick()) {
            return;
        }

        // Nothing is tracked or opened unless checkLogin returns true.
        if (!checkLogin()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_trouble_pile:
            case R.id.layout_trouble_pile:
                com.umeng.analytics.MobclickAgent.onEvent(this, "report_pile_click");
                EventTracker.onEvent(this, "report_pile_click");
                // This path matches the @Route on TroublePileActivity; the events are recorded
                // before navigation.
                PageRouter.navigateTo(this, "/yidian/presenter/troublePileReport");
                break;
            case R.id.tv_trouble_other:
            case R.id.layout_trouble_other:
                com.umeng.analytics.MobclickAgent.onEvent(this, "report_other_click");
                EventTracker.onEvent(this, "report_other_click");
                // This path matches the @Route on TroubleOtherActivity.
                PageRouter.navigateTo(this, "/yidian/presenter/troubleOtherReport");
                break;
            default:
                break;
        }
    }
}
