package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.constant.Constants;
import com.obdavel.xianyidian.model.params.PolicyLegislationListItemModel;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseWebActivity;

/**
 * One policy or industry article (PageRouter.navigateToPolicyNews): its detail page in a browser view.
 */
@ContentLayout(R.layout.activity_browser)
@Route(path = PageRouter.ROUTE_POLICY_NEWS)
public class PolicyNewsActivity extends BaseWebActivity {

    @BindView(R.id.container) FrameLayout mContainer;

    private PolicyLegislationListItemModel news;

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        news = (PolicyLegislationListItemModel) getIntent().getSerializableExtra(Constants.POLICY_NEWS);
    }

    @Override
    protected void onTitleBarReady() {
        // runs before readArguments
        titleBar.setTitle(getIntent().getStringExtra("browser_title"));
    }

    @NonNull
    @Override
    protected ViewGroup provideContainer() {
        return mContainer;
    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.layout_page_err;
    }

    @Nullable
    @Override
    protected String getUrl() {
        return news == null ? null : news.detail_url;
    }
}
