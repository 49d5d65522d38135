/*
 * Connects a NearsiteActivity to its layout. The constructor finds the required list view, stores
 * it in the activity's listView field and routes item clicks to the activity's OnItemClickListener
 * method. unbind reverses both steps and may run only once.
 */
package com.obdavel.xianyidian.module.pilemap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;

/**
 * 描述: 附近桩
 */

public class NearsiteActivity_ViewBinding implements Unbinder {
  private NearsiteActivity target;

  private View listViewHolder;

  @UiThread
  public NearsiteActivity_ViewBinding(NearsiteActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearsiteActivity_ViewBinding(final NearsiteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.listview, "field 'listView' and method 'OnItemClickListener'");
    target.listView = Utils.castView(view, R.id.listview, "field 'listView'", LoadMoreListView.class);
    listViewHolder = view;
    ((AdapterView<?>)view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the parent and the position reach the activity; the clicked row view and the row id
        // are dropped.
        target.OnItemClickListener(p0, p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearsiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    ((AdapterView<?>)listViewHolder).setOnItemClickListener(null);
    listViewHolder = null;

  }
}
