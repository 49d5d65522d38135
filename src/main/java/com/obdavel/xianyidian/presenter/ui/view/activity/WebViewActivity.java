/*
 * Shows a web page inside BaseWebActivity, with the URL and title taken from intent extras.
 * readArguments fills mBrowserUrl and mTitle, and the title bar shows mTitle. The base class gets
 * the page through getUrl, its host view through provideContainer and its error view through
 * getErrorLayoutId.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.ui.base.BaseWebActivity;

@ContentLayout(R.layout.activity_browser)
@Route(path = "/yidian/presenter/browser")
public class WebViewActivity extends BaseWebActivity {

    @Autowired
    String mBrowserUrl;
    @Autowired
    String mTitle;

    @BindView(R.id.container) FrameLayout mContainer;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle(mTitle).setCloseVisible(true);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // These keys differ from the names the router injector reads, so whichever assignment runs
        // later decides the fields' values.
        mBrowserUrl = bundle.getString("browser_url");
        mTitle = bundle.getString("browser_title");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // The title is applied both here and in onTitleBarReady.
        titleBar.setTitle(mTitle);
    }

    @NonNull
    @Override
    protected ViewGroup provideContainer() {
        // Returns the FrameLayout bound from R.id.container, which the base class receives as a
        // non-null container.
        return mContainer;
    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.layout_page_err;
    }

    @Nullable
    @Override
    protected String getUrl() {
        return mBrowserUrl;
    }
}
