/*
 * Binds CommentListFragment's listView field to the comment_list view and clears it on unbind. A
 * missing or mistyped view throws at bind time.
 */
package com.obdavel.xianyidian.module.pilemap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;

public class CommentListFragment_ViewBinding implements Unbinder {
  private CommentListFragment fragment;


  @UiThread
  public CommentListFragment_ViewBinding(CommentListFragment target, View source) {
    fragment = target;
    target.listView = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'listView'", LoadMoreListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListFragment target = fragment;
    // fragment becomes null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.listView = null;

  }
}
