/*
 * Binds an OpenMapActivity to its views. It stores the required map view in mapStyleView and puts
 * a click handler on the navigation row that calls openNavigation. unbind clears both and throws
 * if it is called a second time.
 */
package com.obdavel.xianyidian.module.pilemap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.view.MapStyleView;

public class OpenMapActivity_ViewBinding implements Unbinder {
  private OpenMapActivity target;

  private View navigationView;

  @UiThread
  public OpenMapActivity_ViewBinding(OpenMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenMapActivity_ViewBinding(final OpenMapActivity target, View source) {
    this.target = target;

    target.mapStyleView = Utils.findRequiredViewAsType(source, R.id.mapstyle_view, "field 'mapStyleView'", MapStyleView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.rl_navigation, "method 'openNavigation'");
    navigationView = view;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a quick
    // double tap opens the chooser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNavigation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapStyleView = null;

    // Removing the listener drops its reference to the activity.
    navigationView.setOnClickListener(null);
    navigationView = null;

  }
}
