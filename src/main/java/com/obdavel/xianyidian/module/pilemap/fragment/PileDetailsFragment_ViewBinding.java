/*
 * Connects PileDetailsFragment's rvPile field to the rv_pile view in a layout, and clears it again
 * on unbind.
 */
package com.obdavel.xianyidian.module.pilemap.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class PileDetailsFragment_ViewBinding implements Unbinder {
  private PileDetailsFragment target;

  @UiThread
  public PileDetailsFragment_ViewBinding(PileDetailsFragment target, View source) {
    this.target = target;

    // This is a required lookup, so a missing rv_pile or a view of the wrong type throws while
    // binding.
    target.rvPile = Utils.findRequiredViewAsType(source, R.id.rv_pile, "field 'rvPile'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PileDetailsFragment target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPile = null;
  }
}
