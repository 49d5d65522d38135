/*
 * Hosts a web page in a BaseActivity screen by passing the WebView setup to
 * BaseWebFragment.openPage; subclasses supply only the container, the error layout and the URL.
 * The WebView lives from initAll until onDestroy.
 */
package com.obdavel.xianyidian.presenter.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Base of the browser pages: after readArguments it puts a WebView into provideContainer() and
 * loads getUrl(); a page that fails to load is covered by getErrorLayoutId(), which reloads on a
 * tap. Back goes back in the page history first.
 */
public abstract class BaseWebActivity extends BaseActivity {

    protected WebView webView;

    @Override
    protected void initHelpers(Bundle savedInstanceState) {
        super.initHelpers(savedInstanceState);
        // initHelpers runs before initAll in BaseActivity.onCreate, so the arguments are read
        // before getUrl() is called.
        readArguments(savedInstanceState);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // webView is null until this line runs.
        webView = BaseWebFragment.openPage(provideContainer(), getErrorLayoutId(), getUrl());
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before initAll has run.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before the activity's own teardown.
            webView.destroy();
        }
        super.onDestroy();
    }

    protected void readArguments(Bundle savedInstanceState) {
    }

    @NonNull
    protected abstract ViewGroup provideContainer();

    /**
     * 0 turns the error cover off.
     */
    protected abstract int getErrorLayoutId();

    /**
     * Returning null leaves an empty WebView that loads nothing.
     */
    @Nullable
    protected abstract String getUrl();
}
