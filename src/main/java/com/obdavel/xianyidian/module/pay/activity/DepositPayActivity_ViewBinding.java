/*
 * Binds DepositPayActivity's views, looked up from its window's decor view or from a given root,
 * into the activity's five fields. Clicks on the three payment rows go to target.onClick through
 * debouncing listeners. unbind reverses this by nulling the fields, detaching the listeners and
 * dropping the held row views. It can run only once, because a second call finds target null and
 * throws IllegalStateException.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class DepositPayActivity_ViewBinding implements Unbinder {
  /**
   * target also marks the bound state: it is non-null until unbind runs.
   */
  private DepositPayActivity target;

  /**
   * The row views are kept only so that unbind can detach their click listeners.
   */
  private View zhifubaoView;

  private View weixinView;

  private View unionpayView;

  @UiThread
  public DepositPayActivity_ViewBinding(DepositPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositPayActivity_ViewBinding(final DepositPayActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing from the inflated layout, the required-view lookups fail with the quoted
    // description, so every id used here must exist in activity_deposit_pay.
    target.depositPayMoney = Utils.findRequiredViewAsType(source, R.id.deposit_pay_money, "field 'depositPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deposit_pay_zhifubao, "field 'depositPayZhifubao' and method 'onClick'");
    target.depositPayZhifubao = Utils.castView(view, R.id.deposit_pay_zhifubao, "field 'depositPayZhifubao'", RelativeLayout.class);
    zhifubaoView = view;
    // The debouncing listener ignores rapid repeated taps, which keeps one quick double tap from
    // starting two order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_pay_weixin, "field 'depositPayWeixin' and method 'onClick'");
    target.depositPayWeixin = Utils.castView(view, R.id.deposit_pay_weixin, "field 'depositPayWeixin'", RelativeLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_pay_unionpay, "field 'depositPayUnionpay' and method 'onClick'");
    target.depositPayUnionpay = Utils.castView(view, R.id.deposit_pay_unionpay, "field 'depositPayUnionpay'", RelativeLayout.class);
    unionpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.depositPayTip = Utils.findRequiredViewAsType(source, R.id.deposit_pay_tip, "field 'depositPayTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call throws instead of clearing the
    // fields a second time.
    this.target = null;

    target.depositPayMoney = null;
    target.depositPayZhifubao = null;
    target.depositPayWeixin = null;
    target.depositPayUnionpay = null;
    target.depositPayTip = null;

    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    unionpayView.setOnClickListener(null);
    unionpayView = null;
  }
}
