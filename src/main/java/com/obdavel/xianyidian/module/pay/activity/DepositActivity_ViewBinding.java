/*
 * Fills DepositActivity's view fields from its window and sends taps on eight views, the three
 * payment rows, the two refund buttons, the description, complete and back, to its single
 * onViewClicked, which receives the tapped view. unbind nulls the twelve fields and removes all
 * eight listeners.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  /**
   * One private reference per clicked view, kept only so unbind can remove its listener; tv_back
   * has no field on the activity at all.
   */
  private View viewPayWxpayLayout;

  private View viewTvBack;

  private View viewPayAlipayLayout;

  private View viewPayUnionpayLayout;

  private View viewRefundBtn;

  private View viewRefundCurrentBtn;

  private View viewDepositDescription;

  private View viewCompleteBtn;

  @UiThread
  public DepositActivity_ViewBinding(DepositActivity target) {
    // Searches the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once and then cast, so the field and the listener share one
    // view; the error text names both if the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.pay_wxpay_layout, "field 'payWxpayLayout' and method 'onViewClicked'");
    target.payWxpayLayout = Utils.castView(view, R.id.pay_wxpay_layout, "field 'payWxpayLayout'", LinearLayout.class);
    viewPayWxpayLayout = view;
    // Debounced: further taps are ignored until the listener re-enables on the next main-thread
    // turn, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_alipay_layout, "field 'payAlipayLayout' and method 'onViewClicked'");
    target.payAlipayLayout = Utils.castView(view, R.id.pay_alipay_layout, "field 'payAlipayLayout'", LinearLayout.class);
    viewPayAlipayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_unionpay_layout, "field 'payUnionpayLayout' and method 'onViewClicked'");
    target.payUnionpayLayout = Utils.castView(view, R.id.pay_unionpay_layout, "field 'payUnionpayLayout'", LinearLayout.class);
    viewPayUnionpayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields, found and type-checked but given no listener.
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    target.depositStateToast = Utils.findRequiredViewAsType(source, R.id.deposit_state_toast, "field 'depositStateToast'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // Refund and refund-current are separate buttons with separate listeners but the same handler;
    // only the view passed in tells them apart.
    view = Utils.findRequiredView(source, R.id.refund_btn, "field 'refundBtn' and method 'onViewClicked'");
    target.refundBtn = Utils.castView(view, R.id.refund_btn, "field 'refundBtn'", Button.class);
    viewRefundBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundLayout = Utils.findRequiredViewAsType(source, R.id.refund_layout, "field 'refundLayout'", LinearLayout.class);
    target.completeLayout = Utils.findRequiredViewAsType(source, R.id.complete_layout, "field 'completeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refund_current_btn, "field 'refundCurrentBtn' and method 'onViewClicked'");
    target.refundCurrentBtn = Utils.castView(view, R.id.refund_current_btn, "field 'refundCurrentBtn'", Button.class);
    viewRefundCurrentBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_description, "field 'depositDescription' and method 'onViewClicked'");
    target.depositDescription = Utils.castView(view, R.id.deposit_description, "field 'depositDescription'", TextView.class);
    viewDepositDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_btn, "field 'completeBtn' and method 'onViewClicked'");
    target.completeBtn = Utils.castView(view, R.id.complete_btn, "field 'completeBtn'", Button.class);
    viewCompleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only; the back view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositActivity target = this.target;
    // Each binding can be undone once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payWxpayLayout = null;
    target.payAlipayLayout = null;
    target.payUnionpayLayout = null;
    target.payLayout = null;
    target.depositStateToast = null;
    target.money = null;
    target.refundBtn = null;
    target.refundLayout = null;
    target.completeLayout = null;
    target.refundCurrentBtn = null;
    target.depositDescription = null;
    target.completeBtn = null;

    // Clearing each listener drops the view's reference to the activity, which the anonymous
    // listener captured as target.
    viewPayWxpayLayout.setOnClickListener(null);
    viewPayWxpayLayout = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewPayAlipayLayout.setOnClickListener(null);
    viewPayAlipayLayout = null;
    viewPayUnionpayLayout.setOnClickListener(null);
    viewPayUnionpayLayout = null;
    viewRefundBtn.setOnClickListener(null);
    viewRefundBtn = null;
    viewRefundCurrentBtn.setOnClickListener(null);
    viewRefundCurrentBtn = null;
    viewDepositDescription.setOnClickListener(null);
    viewDepositDescription = null;
    viewCompleteBtn.setOnClickListener(null);
    viewCompleteBtn = null;
  }
}
