/*
 * Connects PileStateFragment's list and swipe-refresh fields to their views in a layout, and sets
 * both to null on unbind.
 */
package com.obdavel.xianyidian.module.pilemap.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class PileStateFragment_ViewBinding implements Unbinder {
  private PileStateFragment target;

  @UiThread
  public PileStateFragment_ViewBinding(PileStateFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a mismatched view type fails here before any
    // field is used.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.pileSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pile_swipe_refresh_layout, "field 'pileSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PileStateFragment target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    // After unbinding, both view fields are null, so fragment code that runs later must not touch
    // them.
    target.pileSwipeRefreshLayout = null;
  }
}
