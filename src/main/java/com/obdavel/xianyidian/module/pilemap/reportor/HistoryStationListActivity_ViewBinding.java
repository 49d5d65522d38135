/*
 * Finds the ListView of HistoryStationListActivity in a root view and assigns it to the activity's
 * listview field, and unbind clears that field again. The one-argument constructor uses the
 * window's decor view as the root. A second unbind call throws, because the target is set to null
 * on the first.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class HistoryStationListActivity_ViewBinding implements Unbinder {
  private HistoryStationListActivity target;

  @UiThread
  public HistoryStationListActivity_ViewBinding(HistoryStationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryStationListActivity_ViewBinding(HistoryStationListActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryStationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
