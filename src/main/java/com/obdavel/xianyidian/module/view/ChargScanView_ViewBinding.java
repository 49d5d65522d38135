/*
 * Binds ChargScanView's four text fields by id and clears them again on unbind.
 */
package com.obdavel.xianyidian.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ChargScanView_ViewBinding implements Unbinder {
  private ChargScanView target;

  @UiThread
  public ChargScanView_ViewBinding(ChargScanView target) {
    // Uses the view itself as the place to search for the child ids.
    this(target, target);
  }

  @UiThread
  public ChargScanView_ViewBinding(ChargScanView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the message names
    // the field.
    target.bill_time_tv = Utils.findRequiredViewAsType(source, R.id.bill_time_tv, "field 'bill_time_tv'", TextView.class);
    target.bill_elc_tv = Utils.findRequiredViewAsType(source, R.id.bill_elc_tv, "field 'bill_elc_tv'", TextView.class);
    target.bill_money_tv = Utils.findRequiredViewAsType(source, R.id.bill_money_tv, "field 'bill_money_tv'", TextView.class);
    // The bill_times_tv field is bound to the charging_times_tv id.
    target.bill_times_tv = Utils.findRequiredViewAsType(source, R.id.charging_times_tv, "field 'bill_times_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargScanView target = this.target;
    // A second unbind call fails here instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bill_time_tv = null;
    target.bill_elc_tv = null;
    target.bill_money_tv = null;
    target.bill_times_tv = null;
  }
}
