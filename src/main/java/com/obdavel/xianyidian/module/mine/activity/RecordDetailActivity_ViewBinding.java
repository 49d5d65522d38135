/*
 * Binds RecordDetailActivity's listView and tvComplain from the given view tree and sends clicks
 * on tvComplain to its onClick through a DebouncingOnClickListener. The one-argument constructor
 * uses the window's decor view as the root. unbind clears the fields and the listener once; a
 * second call throws IllegalStateException.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class RecordDetailActivity_ViewBinding implements Unbinder {
  private RecordDetailActivity target;

  private View tvComplainView;

  @UiThread
  public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.detail_list_view, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_complain, "field 'tvComplain' and method 'onClick'");
    target.tvComplain = Utils.castView(view, R.id.tv_complain, "field 'tvComplain'", TextView.class);
    // Kept so that unbind can remove the click listener.
    tvComplainView = view;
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
    RecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvComplain = null;

    tvComplainView.setOnClickListener(null);
    tvComplainView = null;
  }
}
