/*
 * Lets the user pick one of four operating statuses for a station, announce the choice as a
 * SiteEvent over EventBus, and leave the screen. Each click posts an event with a label and a
 * numeric code, marks the chosen option, unmarks the rest, then finishes the activity. The screen
 * only posts to EventBus and never registers with it.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.model.event.SiteEvent;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.module.view.SelectItem;

import org.greenrobot.eventbus.EventBus;

public class SiteStatusActivity extends YdBaseActivity {
    @BindView(R.id.site_exist)
    SelectItem siteExist;
    @BindView(R.id.site_network)
    SelectItem siteNetwork;
    @BindView(R.id.site_no_network)
    SelectItem siteNoNetwork;
    @BindView(R.id.site_build)
    SelectItem siteBuild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sitestatus);
        ButterKnife.bind(this);
        setTopTitle("站点运营状态");
    }

    @OnClick({R.id.site_exist, R.id.site_network, R.id.site_no_network, R.id.site_build})
    void onSelectedClick(View view) {
        switch (view.getId()) {
            case R.id.site_exist:
                // Posted before the selection marks change; each option carries its own numeric
                // code, which is passed through unchanged.
                EventBus.getDefault().post(new SiteEvent("不存在", 2));
                selectStatus(0);
                break;
            case R.id.site_network:
                EventBus.getDefault().post(new SiteEvent("联网（投运）", 6));
                selectStatus(1);
                break;
            case R.id.site_no_network:
                EventBus.getDefault().post(new SiteEvent("未联网（投运）", 5));
                selectStatus(2);
                break;
            case R.id.site_build:
                EventBus.getDefault().post(new SiteEvent("建设中", 3));
                selectStatus(3);
                break;
        }
    }

    /**
     * Flags 0 to 3 each mark exactly one of the four items; any other value changes no marks. The
     * activity finishes after every call, whatever the flag.
     */
    private void selectStatus(int flag) {
        if (flag == 0) {
            siteExist.setImgSelect(true);
            siteNetwork.setImgSelect(false);
            siteNoNetwork.setImgSelect(false);
            siteBuild.setImgSelect(false);
        }
        if (flag == 1) {
            siteExist.setImgSelect(false);
            siteNetwork.setImgSelect(true);
            siteNoNetwork.setImgSelect(false);
            siteBuild.setImgSelect(false);
        }
        if (flag == 2) {
            siteExist.setImgSelect(false);
            siteNetwork.setImgSelect(false);
            siteNoNetwork.setImgSelect(true);
            siteBuild.setImgSelect(false);
        }

        if (flag == 3) {
            siteExist.setImgSelect(false);
            siteNetwork.setImgSelect(false);
            siteNoNetwork.setImgSelect(false);
            siteBuild.setImgSelect(true);
        }
        ActivityUtils.finishWithSlide(this);
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }
}
