/*
 * Binds the fragment's RecyclerView field to the view with the recycler id under the given root
 * view and nulls it on unbind. Unlike the activity bindings there is no window-based constructor,
 * so the caller supplies the root.
 */
package com.obdavel.xianyidian.presenter.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment mTarget;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    mTarget = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = mTarget;
    // Throws when unbound a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.recyclerView = null;
  }
}
