/*
 * Connects a MyWalletActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and sends clicks on the withdraw button and the deposit
 * description to the activity's onClick through debounced listeners. unbind reverses this by
 * clearing those fields and detaching both listeners. It is meant to run once; a second call
 * throws.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity activity;

  /**
   * Both click views are kept here as plain Views, apart from the activity's typed fields. This
   * lets unbind detach their listeners after it has cleared the activity reference.
   */
  private View withdrawBtnView;
  private View depositDescriptionView;


  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches from the window's decor view, so any id in the activity's whole content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    activity = target;
    target.depositNeedTip = Utils.findRequiredViewAsType(source, R.id.deposit_need_tip, "field 'depositNeedTip'", TextView.class);
    target.depositMoney = Utils.findRequiredViewAsType(source, R.id.deposit_money, "field 'depositMoney'", TextView.class);
    // Throws if the id is absent, naming the field and method in the message. castView then checks
    // that the view really is a Button before it is stored.
    withdrawBtnView = Utils.findRequiredView(source, R.id.deposit_withdraw_btn, "field 'depositWithdrawBtn' and method 'onClick'");
    target.depositWithdrawBtn = Utils.castView(withdrawBtnView, R.id.deposit_withdraw_btn, "field 'depositWithdrawBtn'", Button.class);
    // Debouncing drops a click that arrives right after another handled click. A double tap
    // therefore reaches onClick only once.
    withdrawBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.withdrawCreditWellTip = Utils.findRequiredViewAsType(source, R.id.withdraw_credit_well_tip, "field 'withdrawCreditWellTip'", TextView.class);
    target.withdrawDepositTip = Utils.findRequiredViewAsType(source, R.id.withdraw_deposit_tip, "field 'withdrawDepositTip'", TextView.class);
    depositDescriptionView = Utils.findRequiredView(source, R.id.deposit_description, "field 'depositDescription' and method 'onClick'");
    target.depositDescription = Utils.castView(depositDescriptionView, R.id.deposit_description, "field 'depositDescription'", LinearLayout.class);
    depositDescriptionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.withDrawSuccessLayout = Utils.findRequiredViewAsType(source, R.id.withDraw_success_layout, "field 'withDrawSuccessLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = activity;
    // activity is null only after unbind has run, so it acts as the bound flag and a repeat unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.depositNeedTip = null;
    target.depositMoney = null;
    target.depositWithdrawBtn = null;
    target.withdrawCreditWellTip = null;
    target.withdrawDepositTip = null;
    target.depositDescription = null;
    target.withDrawSuccessLayout = null;

    // The listeners hold the activity. Removing them stops the views from keeping it alive after
    // unbinding.
    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;
    depositDescriptionView.setOnClickListener(null);
    depositDescriptionView = null;
  }
}
