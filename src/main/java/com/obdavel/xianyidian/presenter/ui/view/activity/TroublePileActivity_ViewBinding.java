/*
 * Wires TroublePileActivity's four annotated views and its three click handlers, looking each one
 * up in the given root; unbind reverses this. The trouble type view is both a field and a click
 * target, so it is found once, cast, and then given a listener. The one-argument constructor binds
 * against the window's decor view.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.common.widget.CountEditText;
import com.obdavel.xianyidian.R;

public class TroublePileActivity_ViewBinding implements Unbinder {
  private TroublePileActivity target;

  private View troubleTypeView;
  private View scanView;
  private View submitView;

  @UiThread
  public TroublePileActivity_ViewBinding(TroublePileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TroublePileActivity_ViewBinding(final TroublePileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails fast if the id is absent. castView then checks that the view is a
    // TextView, so the field and the listener share one lookup.
    view = Utils.findRequiredView(source, R.id.tv_trouble_type, "field 'troubleTypeTv' and method 'showTroubleType'");
    target.troubleTypeTv = Utils.castView(view, R.id.tv_trouble_type, "field 'troubleTypeTv'", TextView.class);
    troubleTypeView = view;
    // Debounced like the other two listeners: a click that arrives before the listener re-enables
    // itself on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTroubleType();
      }
    });
    target.mTypeSelectLv = Utils.findRequiredViewAsType(source, R.id.lv_type_select, "field 'mTypeSelectLv'", ListView.class);
    target.questionDescEdt = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'questionDescEdt'", CountEditText.class);
    target.pileCodeEdt = Utils.findRequiredViewAsType(source, R.id.tv_pile_code, "field 'pileCodeEdt'", EditText.class);
    // The scan and submit views only carry clicks. They are kept in this binding's own fields for
    // unbind and are not assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onStartScan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TroublePileActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.troubleTypeTv = null;
    target.mTypeSelectLv = null;
    target.questionDescEdt = null;
    target.pileCodeEdt = null;

    // Each listener references the activity, so it is removed before the view reference is
    // dropped.
    troubleTypeView.setOnClickListener(null);
    troubleTypeView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
