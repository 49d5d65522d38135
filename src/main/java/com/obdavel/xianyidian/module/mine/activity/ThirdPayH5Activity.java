/*
 * Hosts a payment web page in a WebView, with its URL and title taken from intent extras. A
 * StateLayout over the view shows loading until the page finishes, or an error view with retry if
 * loading fails. Navigation is intercepted: WeChat and Alipay scheme links go to the system to
 * open the native app, and http(s) links are reloaded in the same view with a Referer header built
 * from the starting URL. All other links are swallowed. initHelpers sets title, webUrl and
 * referer, which the steps run from initAll then read.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.state.StateLayout;
import com.obdavel.xianyidian.model.event.PayEvent;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.ChargeRecordActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;
import com.obdavel.xianyidian.sdk.widget.DetailViewTarget;

import org.greenrobot.eventbus.EventBus;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * 第三方支付
 */
@ContentLayout(R.layout.activity_third_pay)
public class ThirdPayH5Activity extends BaseActivity {
    /**
     * Extra keys that callers such as RecordPayDetailActivity use to pass the page title and the
     * URL to load.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_WEB_URL = "webUrl";

    @BindView(R.id.webview)
    WebView webView;

    private String title = "";
    /**
     * Null when the caller omitted the extra, in which case nothing is loaded.
     */
    private String webUrl;

    private StateLayout loadingHelper;

    @Override
    protected void onTitleBarReady() {

    }

    @Override
    protected void initHelpers(Bundle savedInstanceState) {
        super.initHelpers(savedInstanceState);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        webUrl = getIntent().getStringExtra(EXTRA_WEB_URL);

        //加上referer
        if (!TextUtils.isEmpty(webUrl)) {
            try {
                URI uri = new URI(webUrl);
                referer = uri.getHost();
                String[] strs = webUrl.split(referer);
                referer = strs[0] + referer;
            } catch (URISyntaxException e) {
                // An unparsable URL leaves referer null, so later loads send no Referer header.
                e.printStackTrace();
            }
        }
    }

    /**
     * Origin of the starting URL, sent as Referer on intercepted and retried loads; null when
     * webUrl is empty or unparsable.
     */
    private String referer;

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initListeners();
        initTitleBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets ChargeRecordActivity.isActive each time this screen pauses, including when a
        // payment app is opened over it.
        ChargeRecordActivity.isActive = true;
    }

    private void initListeners() {
        // The title is set only when a title bar exists; a null title from the intent is passed
        // through as is.
        if (titleBar != null)
            titleBar.setTitle(title);
        // setSystemUiVisibility exists only from API 11, hence the version check.
        if (Build.VERSION.SDK_INT >= 11) {
            webView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // Wraps the web view so the loading and error states stand in for it until showContent is
        // called.
        loadingHelper = new StateLayout(new DetailViewTarget(webView));
        // Loading is shown before any page starts; onPageFinished replaces it with the content
        // unless that load failed.
        loadingHelper.showLoading("加载中...");
    }

    private void initTitleBar() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Wide viewport together with overview mode fits the page's width to the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and up mixed content is blocked by default; compatibility mode lets an
            // HTTPS page load some HTTP resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // Asks the user before granting geolocation to the requesting origin. The false
                // means the answer is not retained.
                new AlertDialog.Builder(activity)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setCancelable(false)
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        }).show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        // The WebViewClient is installed before loadUrl so the first page's start, finish and
        // error events reach it.
        showSoftInput();

        // With an empty URL nothing loads and the loading state stays.
        if (!TextUtils.isEmpty(webUrl)) {
            webView.loadUrl(webUrl);
        }
    }


    /**
     * 给网页设置监听
     */
    private void showSoftInput() {
        // Installs the client that tracks load failure and decides how each navigation is handled.
        webView.setWebViewClient(new WebViewClient() {
            // Reset on every page start and set on error, so a failed page that still reports
            // onPageFinished stays on the error view.
            private boolean loadFailed;

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadFailed = true;
                showLoadError();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!loadFailed) {
                    loadingHelper.showContent();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A null URL returns false, leaving the WebView to handle it.
                if (url == null) {
                    return false;
                }

                try {
                    // Returning true after handing a weixin link to the system stops the WebView
                    // from trying to load that scheme itself.
                    if (url.startsWith("weixin://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP)
                    ToastUtil.showShort("您没有安装微信客户端");
                    // Returning false on failure hands the URL back to the WebView.
                    return false;
                }

                // Alipay links always return true, whether the app opened or the install prompt
                // was shown instead.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    // 如果装了支付宝，就调用支付宝支付
                    try {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url)));
                    } catch (Exception e) { //跳转失败，提示用户安装支付宝
                        new AlertDialog.Builder(activity)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface arg0,
                                                    int arg1) {
                                                // The install button opens Alipay's download page in
                                                // whatever app handles web links.
                                                Uri alipayUrl = Uri
                                                        .parse("https://d.alipay.com");
                                                activity.startActivity(new Intent(
                                                        Intent.ACTION_VIEW,
                                                        alipayUrl));
                                            }
                                        })
                                .setNegativeButton("取消", null).show();
                    }
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    // http(s) links are loaded manually so the Referer header can be attached;
                    // returning true stops the WebView from also loading them on its own.
                    if (!TextUtils.isEmpty(referer)) {
                        Map<String, String> extraWebHeader = new HashMap<>();
                        extraWebHeader.put("Referer", referer);
                        view.loadUrl(url, extraWebHeader);
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }

                // Any other scheme is consumed and nothing is loaded.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page with a certificate error is never shown.
                handler.cancel();
            }
        });
    }

    /**
     * Retry reloads the original webUrl rather than the link that failed, using the same Referer
     * rule as intercepted loads.
     */
    protected void showLoadError() {
        loadingHelper.showError("加载失败！", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(referer)) {
                    Map<String, String> extraWebHeader = new HashMap<>();
                    extraWebHeader.put("Referer", referer);
                    webView.loadUrl(webUrl, extraWebHeader);
                } else {
                    webView.loadUrl(webUrl);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // A PayEvent(true) is posted to EventBus on every destroy, whether or not a payment
        // finished.
        EventBus.getDefault().post(new PayEvent(true));
        super.onDestroy();
    }
}
