/*
 * Connects CommentListFragment's listView field to the comment_list view in a given layout, and
 * clears it again on unbind.
 */
package com.obdavel.xianyidian.module.pilemap.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;

public class CommentListFragment_ViewBinding implements Unbinder {
  private CommentListFragment target;

  @UiThread
  public CommentListFragment_ViewBinding(CommentListFragment target, View source) {
    this.target = target;

    // The lookup is required, so a layout without comment_list, or with a view of another type
    // there, fails at bind time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'listView'", LoadMoreListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListFragment target = this.target;
    // Each binding can be released only once, and a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
