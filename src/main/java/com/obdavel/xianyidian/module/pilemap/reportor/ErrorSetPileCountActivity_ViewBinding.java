/*
 * Binds ErrorSetPileCountActivity's two count fields and its commit button by id, and forwards
 * debounced commit clicks to the activity's onClick. The button view is kept here so that unbind,
 * after nulling the activity's fields, can detach its listener; a second unbind throws.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ErrorSetPileCountActivity_ViewBinding implements Unbinder {
  private ErrorSetPileCountActivity target;

  private View commitButtonView;

  @UiThread
  public ErrorSetPileCountActivity_ViewBinding(ErrorSetPileCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorSetPileCountActivity_ViewBinding(final ErrorSetPileCountActivity target, View source) {
    this.target = target;

    View view;
    // The count fields have no click handler, so they are found and cast in one step and not kept
    // here.
    target.fastCount = Utils.findRequiredViewAsType(source, R.id.fast_count, "field 'fastCount'", EditText.class);
    target.slowCount = Utils.findRequiredViewAsType(source, R.id.slow_count, "field 'slowCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_button, "field 'commitButton' and method 'onClick'");
    target.commitButton = Utils.castView(view, R.id.commit_button, "field 'commitButton'", Button.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The activity's onClick takes no parameter, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorSetPileCountActivity target = this.target;
    // The target is cleared right after this check, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fastCount = null;
    target.slowCount = null;
    target.commitButton = null;

    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
