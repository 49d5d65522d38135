/*
 * Shows a three-page guide banner on a screen with no title bar. Its enter and skip controls both
 * close the screen, and they first open the main page when the launch type is the guide type.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.widget.banner.Banner;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

@ContentLayout(value = R.layout.activity_welcome)
@Route(path = "/yidian/presenter/welcome")
public class WelcomeActivity extends BaseActivity {

    public static final int TYPE_GUIDE = 1;

    @Autowired
    int mType;

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void initHelpers(Bundle savedInstanceState) {
        super.initHelpers(savedInstanceState);
        // Reads the type from the "welcome_type" extra, 0 when absent, and replaces any value
        // mType held before this point.
        mType = getIntent().getIntExtra("welcome_type", 0);
    }

    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        EventTracker.onEvent(this, "app_launch");
        // One handler serves both the enter and skip ids: with mType 1 it opens the main page and
        // then finishes, while with 0 it only finishes.
        banner.setOnGuideClick(R.id.tv_guide_enter, R.id.tv_guide_skip, ()->{
            if(mType == TYPE_GUIDE){
                PageRouter.navigateToMain(activity);
            }
            finish();
        });
        banner.setData(R.drawable.bg_guide_1, R.drawable.bg_guide_2, R.drawable.bg_guide_3);
    }
}
