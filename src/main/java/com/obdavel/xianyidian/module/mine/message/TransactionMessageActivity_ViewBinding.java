/*
 * Links TransactionMessageActivity's listview field to the view with id listview under a root
 * view, and nulls it on unbind. Because the target reference is cleared on unbind, a second call
 * throws.
 */
package com.obdavel.xianyidian.module.mine.message;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;

public class TransactionMessageActivity_ViewBinding implements Unbinder {
  private TransactionMessageActivity target;

  @UiThread
  public TransactionMessageActivity_ViewBinding(TransactionMessageActivity target) {
    // The window's decor view serves as the root searched for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionMessageActivity_ViewBinding(TransactionMessageActivity target, View source) {
    this.target = target;

    // This lookup fails when the id is missing or the view is not a LoadMoreListView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LoadMoreListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionMessageActivity target = this.target;
    // The guard rejects a repeated unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
