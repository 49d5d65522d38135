/*
 * Finds the fragment's ListView and SwipeRefreshLayout inside the root view passed in, assigns
 * them to its fields, and nulls them on unbind. There is no window-based constructor here; callers
 * pass the fragment's own view as source.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // Each lookup fails with a message naming the field if the id is missing or the view has a
    // different type.
    target.pileSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pile_swipe_refresh_layout, "field 'pileSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PileStateFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.pileSwipeRefreshLayout = null;
  }
}
