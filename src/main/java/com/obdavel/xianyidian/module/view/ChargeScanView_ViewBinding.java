/*
 * Binds ChargeScanView's six fields by id and wires the supported-carrier text as its click
 * target. unbind undoes both.
 */
package com.obdavel.xianyidian.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ChargeScanView_ViewBinding implements Unbinder {
  private ChargeScanView target;

  /**
   * Kept so unbind can detach the click listener after the field itself is nulled.
   */
  private View supportCarrView;

  @UiThread
  public ChargeScanView_ViewBinding(ChargeScanView target) {
    this(target, target);
  }

  @UiThread
  public ChargeScanView_ViewBinding(ChargeScanView target, View source) {
    this.target = target;

    View view;
    target.bill_time_tv = Utils.findRequiredViewAsType(source, R.id.bill_time_tv, "field 'bill_time_tv'", TextView.class);
    target.bill_elc_tv = Utils.findRequiredViewAsType(source, R.id.bill_elc_tv, "field 'bill_elc_tv'", TextView.class);
    target.bill_money_tv = Utils.findRequiredViewAsType(source, R.id.bill_money_tv, "field 'bill_money_tv'", TextView.class);
    target.bill_times_tv = Utils.findRequiredViewAsType(source, R.id.charging_times_tv, "field 'bill_times_tv'", TextView.class);
    target.carr_layout = Utils.findRequiredViewAsType(source, R.id.layout_carr, "field 'carr_layout'", LinearLayout.class);
    // This one lookup serves both the support_carr_tv field and the onClick handler; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_support_carr, "field 'support_carr_tv' and method 'onClick'");
    target.support_carr_tv = Utils.castView(view, R.id.tv_support_carr, "field 'support_carr_tv'", TextView.class);
    supportCarrView = view;
    // The debouncing listener drops clicks that follow one another before the main thread resets
    // it, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeScanView target = this.target;
    // A second unbind throws rather than passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bill_time_tv = null;
    target.bill_elc_tv = null;
    target.bill_money_tv = null;
    target.bill_times_tv = null;
    target.carr_layout = null;
    target.support_carr_tv = null;

    // Removing the listener stops later taps from reaching the cleared target.
    supportCarrView.setOnClickListener(null);
    supportCarrView = null;
  }
}
