/*
 * Fragment counterpart of BaseWebActivity, and home of openPage, which both use to build the
 * WebView, hook up the error cover and start the load. Here the WebView's life follows the
 * fragment's view: it is built in initAll and destroyed in onDestroyView.
 */
package com.obdavel.xianyidian.presenter.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Fragment form of BaseWebActivity: the WebView goes into getWebParent(), getContainerId() is the
 * layout shown when the page fails to load.
 */
public abstract class BaseWebFragment extends BaseFragment {

    protected WebView webView;

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // initAll runs from onViewCreated, so getWebParent() can return a view of the freshly
        // inflated layout.
        webView = openPage(getWebParent(), getContainerId(), getUrl());
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            // Nulled so that a new view builds a new WebView instead of touching a destroyed one.
            webView = null;
        }
        super.onDestroyView();
    }

    @NonNull
    protected abstract ViewGroup getWebParent();

    /**
     * Used as the error layout id; 0 shows no cover on a failed load.
     */
    protected abstract int getContainerId();

    @Nullable
    protected abstract String getUrl();

    /** Puts a WebView into parent and loads url; a failed load is covered by the error layout, which reloads on a tap. */
    static WebView openPage(final ViewGroup parent, final int errorLayoutId, String url) {
        final WebView webView = new WebView(parent.getContext());
        // JavaScript is on for every page opened this way.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
                if (errorLayoutId == 0) {
                    return;
                }
                // The failed WebView is hidden, not removed, so a tap can bring the same instance
                // back.
                view.setVisibility(View.GONE);
                // Inflated against parent only for its layout params, then added last, so it sits
                // over the hidden WebView.
                View error = LayoutInflater.from(parent.getContext()).inflate(errorLayoutId, parent, false);
                error.setOnClickListener(v -> {
                    parent.removeView(v);
                    view.setVisibility(View.VISIBLE);
                    // If the reload fails again, onReceivedError adds a fresh cover.
                    view.reload();
                });
                parent.addView(error);
            }
        });
        parent.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A null url leaves a blank WebView, which is still returned so the caller can load into
        // it later.
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
