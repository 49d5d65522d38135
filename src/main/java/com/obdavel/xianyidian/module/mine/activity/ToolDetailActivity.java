package com.obdavel.xianyidian.module.mine.activity;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.ui.view.activity.WebViewActivity;

/**
 * A third-party tool's page: the browser page with the tool's name and link as "browser_title" and
 * "browser_url".
 */
@ContentLayout(R.layout.activity_browser)
public class ToolDetailActivity extends WebViewActivity {
}
