/*
 * Butter Knife binding for SubPageDetailActivity: it finds the R.id.webview view, assigns it to
 * the activity's webView field, and unbind clears that field again.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class SubPageDetailActivity_ViewBinding implements Unbinder {
  private SubPageDetailActivity target;

  @UiThread
  public SubPageDetailActivity_ViewBinding(SubPageDetailActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubPageDetailActivity_ViewBinding(SubPageDetailActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubPageDetailActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
