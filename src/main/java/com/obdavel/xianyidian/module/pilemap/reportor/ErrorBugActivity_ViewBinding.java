/*
 * Binds ErrorBugActivity's commit button and fault list into the activity's fields and routes
 * debounced commit clicks to its onClick. unbind reverses this: it nulls the activity's fields and
 * detaches the listener, and it may be called only once.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ErrorBugActivity_ViewBinding implements Unbinder {
  private ErrorBugActivity target;

  private View commitBtnView;

  @UiThread
  public ErrorBugActivity_ViewBinding(ErrorBugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorBugActivity_ViewBinding(final ErrorBugActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.error_bug_commit_btn, "field 'errorBugCommitBtn' and method 'onClick'");
    // castView checks that the found view is a Button and throws with the field name if it is not.
    target.errorBugCommitBtn = Utils.castView(view, R.id.error_bug_commit_btn, "field 'errorBugCommitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view only gets a field assignment; its item clicks are not bound here.
    target.errorBugListView = Utils.findRequiredViewAsType(source, R.id.error_bug_list, "field 'errorBugListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable after this.target is nulled, so its fields can
    // still be cleared.
    ErrorBugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorBugCommitBtn = null;
    target.errorBugListView = null;

    // Removing the listener drops the anonymous listener that holds the activity.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
