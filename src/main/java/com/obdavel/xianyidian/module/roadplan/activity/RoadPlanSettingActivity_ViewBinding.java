/*
 * Binds the four policy SwitchView fields of RoadPlanSettingActivity by resource ID and clears
 * them again, implementing ButterKnife's Unbinder. No click listeners are installed here; the
 * activity attaches its own state listeners, so unbind only nulls fields.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.SwitchView;

public class RoadPlanSettingActivity_ViewBinding implements Unbinder {
  private RoadPlanSettingActivity target;

  /**
   * Searches the window's decor view, so the layout must already be set.
   */
  @UiThread
  public RoadPlanSettingActivity_ViewBinding(RoadPlanSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadPlanSettingActivity_ViewBinding(RoadPlanSettingActivity target, View source) {
    this.target = target;

    target.btnAvoidJam = Utils.findRequiredViewAsType(source, R.id.btn_avoid_jam, "field 'btnAvoidJam'", SwitchView.class);
    target.btnDisFirst = Utils.findRequiredViewAsType(source, R.id.btn_dis_first, "field 'btnDisFirst'", SwitchView.class);
    target.btnFeeFirst = Utils.findRequiredViewAsType(source, R.id.btn_fee_first, "field 'btnFeeFirst'", SwitchView.class);
    target.btnTimeFirst = Utils.findRequiredViewAsType(source, R.id.btn_time_first, "field 'btnTimeFirst'", SwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    RoadPlanSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAvoidJam = null;
    target.btnDisFirst = null;
    target.btnFeeFirst = null;
    target.btnTimeFirst = null;
  }
}
