/*
 * Binds the tip text and the confirm button of DepositPaySuccessActivity into its fields and
 * forwards button clicks to its no-argument onClick. unbind clears both fields and the listener,
 * and a second call throws IllegalStateException because target is already null.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class DepositPaySuccessActivity_ViewBinding implements Unbinder {
  private DepositPaySuccessActivity target;

  /**
   * This view is held only so that unbind can detach its click listener.
   */
  private View commitBtnView;

  @UiThread
  public DepositPaySuccessActivity_ViewBinding(DepositPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositPaySuccessActivity_ViewBinding(final DepositPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.deposit_pay_success_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.deposit_pay_success_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's onClick takes no parameters.
        target.onClick();
      }
    });
    target.depositPaySuccessTip = Utils.findRequiredViewAsType(source, R.id.deposit_pay_success_tip, "field 'depositPaySuccessTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositPaySuccessActivity target = this.target;
    // A null target means the binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commitBtn = null;
    target.depositPaySuccessTip = null;

    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
