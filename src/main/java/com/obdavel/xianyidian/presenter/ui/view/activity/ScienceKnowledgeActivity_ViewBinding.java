/*
 * Looks up ScienceKnowledgeActivity's recycler and empty views by id and assigns them to its
 * fields; with no listeners to detach, unbind only nulls the two fields, and a second unbind
 * throws.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;

public class ScienceKnowledgeActivity_ViewBinding implements Unbinder {
  private ScienceKnowledgeActivity target;

  @UiThread
  public ScienceKnowledgeActivity_ViewBinding(ScienceKnowledgeActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScienceKnowledgeActivity_ViewBinding(ScienceKnowledgeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", AdapterEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScienceKnowledgeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
