/*
 * Wires TroubleOtherActivity's annotated views and its submit click. The constructor looks up each
 * required view in the given root and assigns it into the activity's fields, and unbind clears
 * them again. The one-argument constructor uses the window's decor view, so it must run after the
 * content layout is set.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.common.widget.CountEditText;
import com.obdavel.xianyidian.R;

public class TroubleOtherActivity_ViewBinding implements Unbinder {
  private TroubleOtherActivity target;

  private View submitView;

  @UiThread
  public TroubleOtherActivity_ViewBinding(TroubleOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TroubleOtherActivity_ViewBinding(final TroubleOtherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change that drops or retypes one of these views fails here at bind time.
    target.titleEdt = Utils.findRequiredViewAsType(source, R.id.edt_trouble_type, "field 'titleEdt'", EditText.class);
    target.questionDescEdt = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'questionDescEdt'", CountEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitView = view;
    // The debouncing listener drops clicks that arrive before its re-enable task runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TroubleOtherActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEdt = null;
    target.questionDescEdt = null;
    target.recyclerView = null;

    // The listener holds the activity, so it is removed to drop that reference.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
