/*
 * Extends WebView with JavaScript and zoom turned on, a thin horizontal progress bar added as a
 * child at the top, and an optional listener that hears about loading progress. The chrome client
 * drives the bar and forwards each progress value to the listener. onScrollChanged keeps the bar
 * pinned to the visible top edge as the page scrolls.
 */
package com.obdavel.xianyidian.module.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

@SuppressLint("SetJavaScriptEnabled")
public class ProgressWebView extends WebView {

    private ProgressBar progressBar;

    private WebSettings webSettings;

    private ProgressListener listener;

    public void setOndListener(ProgressListener listener) {
        this.listener = listener;
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is full width and 5 pixels high at position 0,0. AbsoluteLayout params are used
        // because onScrollChanged later moves the bar by editing their x and y.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 5, 0, 0));

        addView(progressBar);

        setWebChromeClient(new ProgressChromeClient());// 辅助 WebView 处理 Javascript 的对话框、网站图标、网站标题、加载进度等

        webSettings = getSettings();// 获取 WebView 的各种设置

        webSettings.setJavaScriptEnabled(true);// 可用JS
        webSettings.setSupportZoom(true); // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置出现缩放工具 是否显示缩放按钮，默认false
        webSettings.setUseWideViewPort(true);// 支持 viewport 宽度设置

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the requested link in this same view, then returns whatever the base
                // WebViewClient decides.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Moves the bar to the new scroll offset, so with the page scrolled to 0,800 the bar sits
        // at y 800, the top of what is on screen.
        AbsoluteLayout.LayoutParams lp = (android.widget.AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public interface ProgressListener {
        public void onProgressComplete();

        public void onProgressUpdate(int progress);
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // A value of 100 hides the bar and signals completion. Any lower value shows the bar
            // again if it was hidden and updates it, so a new load restarts the bar.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
                if (listener != null) {
                    listener.onProgressComplete();
                }

            } else {
                if (progressBar.getVisibility() == GONE)
                    progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(newProgress);
                if (listener != null) {
                    listener.onProgressUpdate(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
