/*
 * Wires MyFavorActivity's list and empty views and routes list item clicks to its
 * OnItemClickListener method. The list view is also kept in a field here so unbind can remove the
 * click listener it installed. unbind may run only once; a second call throws because target is
 * already null.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;

public class MyFavorActivity_ViewBinding implements Unbinder {
  private MyFavorActivity target;

  private View listView;

  @UiThread
  public MyFavorActivity_ViewBinding(MyFavorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavorActivity_ViewBinding(final MyFavorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.listview, "field 'listView' and method 'OnItemClickListener'");
    target.listView = Utils.castView(view, R.id.listview, "field 'listView'", LoadMoreListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the parent and position are forwarded; the clicked view and row id are dropped.
        target.OnItemClickListener(p0, p2);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", AdapterEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.emptyView = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    // With the listener detached, taps can no longer reach an activity whose fields were just
    // cleared.
    listView = null;
  }
}
