/*
 * Connects RidersActiveActivity's list and empty view by id and routes the list's item clicks to
 * its OnItemClickListener. unbind detaches that listener and nulls the fields, and it throws if
 * called twice.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;

public class RidersActiveActivity_ViewBinding implements Unbinder {
  private RidersActiveActivity target;

  private View listItemView;

  @UiThread
  public RidersActiveActivity_ViewBinding(RidersActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RidersActiveActivity_ViewBinding(final RidersActiveActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the listView field and the item-click method.
    view = Utils.findRequiredView(source, R.id.listview, "field 'listView' and method 'OnItemClickListener'");
    target.listView = Utils.castView(view, R.id.listview, "field 'listView'", LoadMoreListView.class);
    listItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Passes on only the parent and the position. The clicked view and the row id are dropped.
        target.OnItemClickListener(p0, p2);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", AdapterEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After this runs, target is null, so a repeated unbind fails on the check below.
    RidersActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.emptyView = null;

    ((AdapterView<?>) listItemView).setOnItemClickListener(null);
    listItemView = null;
  }
}
