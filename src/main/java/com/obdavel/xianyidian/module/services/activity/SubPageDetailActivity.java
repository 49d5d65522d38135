/*
 * Shows one web page in a WebView. initAll sets the title bar from the "browser_title" extra,
 * enables JavaScript, keeps link navigation inside the view and loads the "browser_url" extra when
 * it is present.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

/**
 * A service's sub page in a web view; its title and address come as "browser_title" and
 * "browser_url", the extras that PageRouter gives the browser page.
 */
@ContentLayout(R.layout.activity_third_pay)
public class SubPageDetailActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        titleBar.setTitle(getIntent().getStringExtra("browser_title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links open inside this view instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("browser_url");
        // With no address, or an empty one, the page stays blank while the title is still set.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
