/*
 * Attaches a debounced click listener to the comment button in a ChargingEndActivity's layout,
 * which calls the activity's no-argument onClick, and removes it on unbind. No view fields are set
 * on the target. Only the button reference is kept here so the listener can be detached later.
 */
package com.obdavel.xianyidian.module.charge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ChargingEndActivity_ViewBinding implements Unbinder {
  private ChargingEndActivity target;

  private View commentBtnView;

  @UiThread
  public ChargingEndActivity_ViewBinding(ChargingEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingEndActivity_ViewBinding(final ChargingEndActivity target, View source) {
    this.target = target;

    View view;
    // The id is required even though no field is bound; if the layout lacks it, the lookup throws.
    view = Utils.findRequiredView(source, R.id.comment_btn, "method 'onClick'");
    commentBtnView = view;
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
    ChargingEndActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
  }
}
