/*
 * Uses ButterKnife to bind MyCarActivity's container, its empty and filled layouts and its list by
 * id, and sends clicks on tv_add_car and tv_no_car to onViewClicked. Both click views share one
 * debouncing listener, so the handler has to branch on the view it receives. unbind clears the
 * fields and listeners and throws if called twice.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  private View addCarView;

  private View noCarView;

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // Binds against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // Both the empty and the filled layout are bound here; the activity decides which one is
    // shown.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llHasData = Utils.findRequiredViewAsType(source, R.id.ll_has_data, "field 'llHasData'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    addCarView = Utils.findRequiredView(source, R.id.tv_add_car, "method 'onViewClicked'");
    addCarView.setOnClickListener(click);
    noCarView = Utils.findRequiredView(source, R.id.tv_no_car, "method 'onViewClicked'");
    noCarView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.llNoData = null;
    target.llHasData = null;
    target.listview = null;

    // Removing the listeners drops their reference to the target, so the activity is no longer
    // held through these views.
    addCarView.setOnClickListener(null);
    addCarView = null;
    noCarView.setOnClickListener(null);
    noCarView = null;
  }
}
