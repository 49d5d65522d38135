/*
 * Connects the two RecyclerView fields of ServicesFragment to views found by id in the given
 * source view, and clears them again. Each lookup requires the view to exist and be a
 * RecyclerView. unbind nulls both fields and the stored target, so it can run only once, and a
 * second call throws IllegalStateException.
 */
package com.obdavel.xianyidian.presenter.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ServicesFragment_ViewBinding implements Unbinder {
  private ServicesFragment fragment;

  @UiThread
  public ServicesFragment_ViewBinding(ServicesFragment target, View source) {
    this.fragment = target;

    target.convenientRecyclerView = Utils.findRequiredViewAsType(source, R.id.convenient_recycler, "field 'convenientRecyclerView'", RecyclerView.class);
    target.thirdPartyRecyclerView = Utils.findRequiredViewAsType(source, R.id.third_party_recycler, "field 'thirdPartyRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicesFragment target = this.fragment;
    // The stored fragment doubles as the bound flag, being null once unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.convenientRecyclerView = null;
    target.thirdPartyRecyclerView = null;
  }
}
