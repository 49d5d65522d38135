/*
 * Puts the pay page's web view into the activity's webView field and takes it out again on unbind;
 * the lookup throws if R.id.webview is absent or is not a WebView.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

/**
 * Binds the pay page's web view into ThirdPayH5Activity.
 */
public class ThirdPayH5Activity_ViewBinding implements Unbinder {
    private ThirdPayH5Activity target;

    @UiThread
    public ThirdPayH5Activity_ViewBinding(ThirdPayH5Activity target) {
        // The activity's whole window is searched, so its layout has to be in place before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdPayH5Activity_ViewBinding(ThirdPayH5Activity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThirdPayH5Activity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
