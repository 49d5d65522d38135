/*
 * Binds the feedback screen's views to the matching fields of a FeedBackActivity and wires the
 * submit button's clicks to its onViewClicked. The constructor looks each view up by id in a
 * source view, by default the window's decor view, and stores it in the activity's field. It keeps
 * the activity and the submit view so that unbind can later null those fields and detach the
 * listener. unbind may run only once per binding.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.common.widget.magicindicator.MagicIndicator;
import com.obdavel.xianyidian.R;

/**
 * 问题反馈页的视图绑定
 */

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity activity;
  private View submitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The decor view holds the whole content hierarchy, so the layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.activity = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.llStationProblem = Utils.findRequiredViewAsType(source, R.id.ll_station_problem, "field 'llStationProblem'", LinearLayout.class);
    target.llPileProblem = Utils.findRequiredViewAsType(source, R.id.ll_pile_problem, "field 'llPileProblem'", LinearLayout.class);
    target.etPileNum = Utils.findRequiredViewAsType(source, R.id.et_pile_num, "field 'etPileNum'", EditText.class);
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedbackEdit'", EditText.class);
    target.tvOverStop = Utils.findRequiredViewAsType(source, R.id.tv_over_stop, "field 'tvOverStop'", TextView.class);

    // The submit view is kept in submitView as well as in the activity field, because unbind needs
    // it to detach the click listener after the activity field has been cleared.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // A debouncing listener drops a rapid repeat tap that arrives while the previous click is
    // still being handled, so one tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = activity;
    // activity is set to null just below, so a second unbind call ends up here and throws instead
    // of clearing fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    target.magicIndicator = null;
    target.llStationProblem = null;
    target.llPileProblem = null;
    target.etPileNum = null;
    target.feedbackEdit = null;
    target.tvOverStop = null;
    target.btnSubmit = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer holds it.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
