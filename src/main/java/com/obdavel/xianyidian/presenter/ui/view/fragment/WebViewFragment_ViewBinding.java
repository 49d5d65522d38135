/*
 * Binds WebViewFragment's mContainer to the FrameLayout with id container inside the given view,
 * and the lookup requires that view to exist with that type. unbind nulls the field and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.obdavel.xianyidian.presenter.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment fragment;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.fragment = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mContainer = null;
  }
}
