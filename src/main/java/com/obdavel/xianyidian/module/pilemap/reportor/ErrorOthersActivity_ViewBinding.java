/*
 * Binds ErrorOthersActivity's text field and commit button by id, and forwards debounced commit
 * clicks to the activity's onClick with the clicked view. The commit view is also kept here so
 * unbind can detach its listener after nulling the activity's fields.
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

public class ErrorOthersActivity_ViewBinding implements Unbinder {
  private ErrorOthersActivity target;

  private View commitButtonView;

  @UiThread
  public ErrorOthersActivity_ViewBinding(ErrorOthersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorOthersActivity_ViewBinding(final ErrorOthersActivity target, View source) {
    this.target = target;

    View view;
    // The edit field has no click handler, so it is found and cast in one step and not kept for
    // unbind.
    target.errorOthersEdit = Utils.findRequiredViewAsType(source, R.id.error_others_edit, "field 'errorOthersEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.error_others_commit, "field 'errorOthersCommit' and method 'onClick'");
    target.errorOthersCommit = Utils.castView(view, R.id.error_others_commit, "field 'errorOthersCommit'", Button.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorOthersActivity target = this.target;
    // A second unbind throws here instead of failing on the already-cleared commitButtonView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorOthersEdit = null;
    target.errorOthersCommit = null;

    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
