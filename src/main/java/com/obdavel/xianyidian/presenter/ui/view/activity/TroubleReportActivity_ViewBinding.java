/*
 * Connects four views of TroubleReportActivity to its onClick through one shared listener and
 * removes that listener on unbind; it binds no fields.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class TroubleReportActivity_ViewBinding implements Unbinder {
  private TroubleReportActivity target;

  private View[] views;

  @UiThread
  public TroubleReportActivity_ViewBinding(TroubleReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TroubleReportActivity_ViewBinding(final TroubleReportActivity target, View source) {
    this.target = target;

    // One instance serves all four views; onClick receives the clicked view and can tell them
    // apart by id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // For each of the two trouble kinds both the text and its layout are clickable, so a tap on
    // either reaches onClick. Any missing id throws.
    views = new View[]{
        Utils.findRequiredView(source, R.id.tv_trouble_pile, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.layout_trouble_pile, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_trouble_other, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.layout_trouble_other, "method 'onClick'")};
    for (View view : views) {
      view.setOnClickListener(click);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    for (View view : views) {
      // Removing the listener drops the views' hold on the activity.
      view.setOnClickListener(null);
    }
    views = null;
  }
}
