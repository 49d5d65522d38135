/*
 * Looks up the three views of ElecPriceDetailActivity by id, assigns them to its fields, and
 * clears those fields again on unbind. The one-argument constructor searches the activity's whole
 * decor view, so setContentView must already have run.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ElecPriceDetailActivity_ViewBinding implements Unbinder {
  private ElecPriceDetailActivity target;

  @UiThread
  public ElecPriceDetailActivity_ViewBinding(ElecPriceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElecPriceDetailActivity_ViewBinding(ElecPriceDetailActivity target, View source) {
    this.target = target;

    target.tvTimeInterval = Utils.findRequiredViewAsType(source, R.id.tv_time_interval, "field 'tvTimeInterval'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // findRequiredViewAsType fails with a message naming the field when an id is absent or is not
    // of the expected view type.
    target.lvTimePrice = Utils.findRequiredViewAsType(source, R.id.lv_time_prices, "field 'lvTimePrice'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElecPriceDetailActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeInterval = null;
    target.tvTime = null;
    target.lvTimePrice = null;
  }
}
