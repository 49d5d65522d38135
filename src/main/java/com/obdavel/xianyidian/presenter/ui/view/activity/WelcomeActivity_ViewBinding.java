/*
 * Binds the activity's Banner field to the view with the banner id under the given root, by
 * default the window's decor view, and clears that field and the held target on unbind.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.common.widget.banner.Banner;
import com.obdavel.xianyidian.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity mTarget;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    mTarget = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = mTarget;
    // Unbinding twice throws, because the first call already nulled mTarget.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.banner = null;
  }
}
