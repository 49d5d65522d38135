/*
 * Binds ChargeEntryView's six child views by id, four TextViews and two ImageViews, and nulls them
 * on unbind.
 */
package com.obdavel.xianyidian.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ChargeEntryView_ViewBinding implements Unbinder {
  private ChargeEntryView target;

  @UiThread
  public ChargeEntryView_ViewBinding(ChargeEntryView target) {
    // Searches the target view itself for the child ids.
    this(target, target);
  }

  @UiThread
  public ChargeEntryView_ViewBinding(ChargeEntryView target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has a different type, so a layout that
    // drops one of these ids fails at construction.
    target.chargingText = Utils.findRequiredViewAsType(source, R.id.charging_text, "field 'chargingText'", TextView.class);
    target.chargingProgress = Utils.findRequiredViewAsType(source, R.id.charging_progress, "field 'chargingProgress'", TextView.class);
    target.chargingStationName = Utils.findRequiredViewAsType(source, R.id.charging_station_name, "field 'chargingStationName'", TextView.class);
    target.ivOperatorLogo = Utils.findRequiredViewAsType(source, R.id.iv_operator_logo, "field 'ivOperatorLogo'", ImageView.class);
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operator_name, "field 'tvOperatorName'", TextView.class);
    // entryButton is typed as ImageView here; ChargeEntryView later casts its drawable to
    // AnimationDrawable.
    target.entryButton = Utils.findRequiredViewAsType(source, R.id.entry_button, "field 'entryButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeEntryView target = this.target;
    // Unbinding twice throws. The target reference is cleared before the fields, so this check
    // catches repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargingText = null;
    target.chargingProgress = null;
    target.chargingStationName = null;
    target.ivOperatorLogo = null;
    target.tvOperatorName = null;
    target.entryButton = null;
  }
}
