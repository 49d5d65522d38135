/*
 * Binds ChargeFragment's four panel fields and four buttons to views looked up in the source view.
 * Every button click goes to `ChargeFragment.onClick` through a debouncing listener. `unbind`
 * clears the fields and listeners and can run once; a second call throws `IllegalStateException`.
 */
package com.obdavel.xianyidian.module.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.view.BindCardView;
import com.obdavel.xianyidian.module.view.ChargeEntryView;
import com.obdavel.xianyidian.module.view.ChargeScanView;
import com.obdavel.xianyidian.module.view.LoginView;

public class ChargeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ChargeFragment target;

  /**
   * The button views are kept so unbind can detach their click listeners.
   */
  private View bindButtonView;

  private View entryButtonView;

  private View loginButtonView;

  private View scanButtonView;

  @UiThread
  public ChargeFragment_ViewBinding(final ChargeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the quoted field or method text labels the error raised when a view
    // is missing or has another type.
    target.mLoginView = Utils.findRequiredViewAsType(source, R.id.login_frame, "field 'mLoginView'", LoginView.class);
    target.mBindView = Utils.findRequiredViewAsType(source, R.id.bind_frame, "field 'mBindView'", BindCardView.class);
    target.mChargeScanView = Utils.findRequiredViewAsType(source, R.id.scan_frame, "field 'mChargeScanView'", ChargeScanView.class);
    target.mChargeEntryView = Utils.findRequiredViewAsType(source, R.id.entry_frame, "field 'mChargeEntryView'", ChargeEntryView.class);
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onClick'");
    loginButtonView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_button, "method 'onClick'");
    bindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_button, "method 'onClick'");
    scanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_button, "method 'onClick'");
    entryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and nulled first, so a second unbind fails at the check before anything is
    // touched; the panel fields and button listeners are then cleared.
    ChargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginView = null;
    target.mBindView = null;
    target.mChargeScanView = null;
    target.mChargeEntryView = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    bindButtonView.setOnClickListener(null);
    bindButtonView = null;
    scanButtonView.setOnClickListener(null);
    scanButtonView = null;
    entryButtonView.setOnClickListener(null);
    entryButtonView = null;
  }
}
