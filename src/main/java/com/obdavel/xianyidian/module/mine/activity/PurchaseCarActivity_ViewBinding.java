/*
 * Binds PurchaseCarActivity's annotated fields to views found by id and sends clicks on back_model
 * to onViewClicked. The one-argument constructor searches the activity's decor view. unbind clears
 * every bound field and the click listener, and throws if it is called a second time.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.view.MyLetterSortView;

public class PurchaseCarActivity_ViewBinding implements Unbinder {
  private PurchaseCarActivity target;

  private View backModelView;

  @UiThread
  public PurchaseCarActivity_ViewBinding(PurchaseCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseCarActivity_ViewBinding(final PurchaseCarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from source or has the wrong view type, so layout
    // mismatches fail here.
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.listviewBrand = Utils.findRequiredViewAsType(source, R.id.listview_brand, "field 'listviewBrand'", ListView.class);
    target.rightLetter = Utils.findRequiredViewAsType(source, R.id.right_letter, "field 'rightLetter'", MyLetterSortView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_model, "method 'onViewClicked'");
    backModelView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCarActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerlayout = null;
    target.listviewBrand = null;
    target.rightLetter = null;
    target.container = null;

    backModelView.setOnClickListener(null);
    backModelView = null;
  }
}
