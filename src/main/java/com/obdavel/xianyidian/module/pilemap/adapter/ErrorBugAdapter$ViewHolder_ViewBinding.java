/*
 * Connects the two views of an ErrorBugAdapter row to its ViewHolder fields, and unbind
 * disconnects them again. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus the _ViewBinding suffix.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ErrorBugAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ErrorBugAdapter.ViewHolder holder;

  @UiThread
  public ErrorBugAdapter$ViewHolder_ViewBinding(ErrorBugAdapter.ViewHolder target, View source) {
    this.holder = target;

    // findRequiredViewAsType throws if the id is missing from the row layout, so a layout that
    // drops these views fails at bind time.
    target.itemErrorBugSelImg = Utils.findRequiredViewAsType(source, R.id.item_error_bug_sel_img, "field 'itemErrorBugSelImg'", ImageView.class);
    target.itemErrorBugName = Utils.findRequiredViewAsType(source, R.id.item_error_bug_name, "field 'itemErrorBugName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorBugAdapter.ViewHolder target = holder;
    // holder is cleared before the fields, so a second unbind call ends at this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.itemErrorBugSelImg = null;
    target.itemErrorBugName = null;
  }
}
