/*
 * ButterKnife binding for ComplainProcessActivity. The constructor assigns all twenty-one step,
 * refund and time views to the activity's fields and attaches click forwarding for the call and
 * chat buttons. unbind reverses both. Each lookup names its field in the description string, so a
 * missing or mistyped view fails with a message that points at that field.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ComplainProcessActivity_ViewBinding implements Unbinder {
  private ComplainProcessActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for the call button.
   */
  private View tvCallView;

  private View tvServiceView;

  @UiThread
  public ComplainProcessActivity_ViewBinding(ComplainProcessActivity target) {
    // Binds against the window's decor view, which contains the content layout, so the content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainProcessActivity_ViewBinding(final ComplainProcessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // the requested class. A layout change that breaks a binding therefore fails here at bind time
    // rather than later in use.
    target.tvComplainType = Utils.findRequiredViewAsType(source, R.id.tv_complain_type, "field 'tvComplainType'", TextView.class);
    target.tvComplainType1 = Utils.findRequiredViewAsType(source, R.id.tv_complain_type1, "field 'tvComplainType1'", TextView.class);
    // view1 and view2 are bound as plain Views because the activity only sets their background
    // colour.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.layRefund = Utils.findRequiredViewAsType(source, R.id.lay_refund, "field 'layRefund'", LinearLayout.class);
    target.tvCommunicate = Utils.findRequiredViewAsType(source, R.id.tv_communicate, "field 'tvCommunicate'", TextView.class);
    target.rlRefundMoney = Utils.findRequiredViewAsType(source, R.id.rl_refund_money, "field 'rlRefundMoney'", RelativeLayout.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvRefundFlag = Utils.findRequiredViewAsType(source, R.id.tv_refund_flag, "field 'tvRefundFlag'", TextView.class);
    target.imagComplainCommit = Utils.findRequiredViewAsType(source, R.id.img_complain_commit, "field 'imagComplainCommit'", ImageView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    target.tvCommitMinute = Utils.findRequiredViewAsType(source, R.id.tv_commit_minute, "field 'tvCommitMinute'", TextView.class);
    target.imagComplainDeal = Utils.findRequiredViewAsType(source, R.id.img_complain_deal, "field 'imagComplainDeal'", ImageView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.tvDealMinute = Utils.findRequiredViewAsType(source, R.id.tv_deal_minute, "field 'tvDealMinute'", TextView.class);
    target.imagComplainSucc = Utils.findRequiredViewAsType(source, R.id.img_complain_succ, "field 'imagComplainSucc'", ImageView.class);
    target.tvSucc = Utils.findRequiredViewAsType(source, R.id.tv_succ, "field 'tvSucc'", TextView.class);
    target.tvSuccTime = Utils.findRequiredViewAsType(source, R.id.tv_succ_time, "field 'tvSuccTime'", TextView.class);
    target.tvSuccMinute = Utils.findRequiredViewAsType(source, R.id.tv_succ_minute, "field 'tvSuccMinute'", TextView.class);
    // Both buttons share the one onClick handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onClick'");
    tvCallView = view;
    // The debouncing wrapper drops a second click that arrives before it re-arms, so a quick
    // double tap opens only one action sheet or chat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    tvServiceView = view;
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
    ComplainProcessActivity target = this.target;
    // A second call to unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field is null, so activity code that touches these views afterwards
    // gets a NullPointerException.
    target.tvComplainType = null;
    target.tvComplainType1 = null;
    target.view1 = null;
    target.view2 = null;
    target.layRefund = null;
    target.tvCommunicate = null;
    target.rlRefundMoney = null;
    target.tvRefundMoney = null;
    target.tvRefundFlag = null;
    target.imagComplainCommit = null;
    target.tvCommit = null;
    target.tvCommitTime = null;
    target.tvCommitMinute = null;
    target.imagComplainDeal = null;
    target.tvDeal = null;
    target.tvDealTime = null;
    target.tvDealMinute = null;
    target.imagComplainSucc = null;
    target.tvSucc = null;
    target.tvSuccTime = null;
    target.tvSuccMinute = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
