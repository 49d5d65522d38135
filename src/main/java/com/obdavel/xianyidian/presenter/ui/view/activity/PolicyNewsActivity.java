/*
 * Points the inherited browser page at one article by taking its URL from the article object
 * passed in the intent.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.constant.Constants;
import com.obdavel.xianyidian.model.params.PolicyLegislationListItemModel;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;

/**
 * One policy or industry article (PageRouter.navigateToPolicyNews): the browser page on the item's detail_url,
 * titled by "browser_title".
 */
@ContentLayout(R.layout.activity_browser)
@Route(path = PageRouter.ROUTE_POLICY_NEWS)
public class PolicyNewsActivity extends WebViewActivity {

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // The parent's argument reading runs first, then the URL is replaced with the article's.
        super.readArguments(savedInstanceState);
        // The cast throws if the extra is some other Serializable type.
        PolicyLegislationListItemModel news =
                (PolicyLegislationListItemModel) getIntent().getSerializableExtra(Constants.POLICY_NEWS);
        // A missing extra leaves mBrowserUrl null rather than failing.
        mBrowserUrl = news == null ? null : news.detail_url;
    }
}
