/*
 * Links ThirdServicesActivity's webView field to the view with id webview, and sets it back to
 * null on unbind. unbind is allowed only once.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ThirdServicesActivity_ViewBinding implements Unbinder {
    private ThirdServicesActivity target;

    @UiThread
    public ThirdServicesActivity_ViewBinding(ThirdServicesActivity target) {
        // The search root is the window's decor view, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdServicesActivity_ViewBinding(ThirdServicesActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws if no WebView with this id exists under the source.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThirdServicesActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
