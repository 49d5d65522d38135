/*
 * Binds the icon and the tip text of an AdapterEmptyView into its fields; the view serves as its
 * own search root, and unbind clears both fields and may run only once.
 */
package com.obdavel.xianyidian.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class AdapterEmptyView_ViewBinding implements Unbinder {
  private AdapterEmptyView target;

  @UiThread
  public AdapterEmptyView_ViewBinding(AdapterEmptyView target) {
    // The view binds its own children, so it is passed as both target and source.
    this(target, target);
  }

  @UiThread
  public AdapterEmptyView_ViewBinding(AdapterEmptyView target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterEmptyView target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tip = null;
  }
}
