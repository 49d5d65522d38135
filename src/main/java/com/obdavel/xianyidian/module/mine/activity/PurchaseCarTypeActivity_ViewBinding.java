/*
 * Finds the three views PurchaseCarTypeActivity uses in its window and stores them in the
 * activity's fields, then clears those fields on unbind. Each lookup throws at once if the id is
 * missing or the view has another type, so a layout mismatch shows up when the activity binds
 * rather than later.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;

public class PurchaseCarTypeActivity_ViewBinding implements Unbinder {
  private PurchaseCarTypeActivity target;

  @UiThread
  public PurchaseCarTypeActivity_ViewBinding(PurchaseCarTypeActivity target) {
    // With no explicit root, the whole window's decor view is searched, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseCarTypeActivity_ViewBinding(PurchaseCarTypeActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", AdapterEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCarTypeActivity target = this.target;
    // A binding can be undone only once; a second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.ivLogo = null;
    target.emptyView = null;
  }
}
