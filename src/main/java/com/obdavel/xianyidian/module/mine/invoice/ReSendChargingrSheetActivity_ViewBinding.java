/*
 * Binds ReSendChargingrSheetActivity's e-mail field and routes the submit button's clicks to
 * onClick; unbind releases both. The button is kept in viewSubmit so unbind can remove its
 * listener.
 */
package com.obdavel.xianyidian.module.mine.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ReSendChargingrSheetActivity_ViewBinding implements Unbinder {
  private ReSendChargingrSheetActivity target;

  private View viewSubmit;

  @UiThread
  public ReSendChargingrSheetActivity_ViewBinding(ReSendChargingrSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReSendChargingrSheetActivity_ViewBinding(final ReSendChargingrSheetActivity target,
      View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too soon after one already
    // handled, adding to the activity's submitting flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReSendChargingrSheetActivity target = this.target;
    // Nulling target first makes any later unbind throw; the listener is cleared so the button no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
