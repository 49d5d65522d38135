/*
 * Uses ButterKnife to find the activity's container, brand list, letter index, drawer and model
 * list by id, and sends clicks on back_model and tv_no_car_model to onViewClicked. Both click
 * views share one DebouncingOnClickListener, so onViewClicked has to tell them apart by the view
 * it is given. unbind undoes all of this and may be called only once.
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

public class AddCarActivity_ViewBinding implements Unbinder {
  private AddCarActivity target;

  private View backModelView;

  private View noCarModelView;

  @UiThread
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    // Searching from the decor view covers the whole window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout change that breaks this shows up at bind time.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.listviewBrand = Utils.findRequiredViewAsType(source, R.id.listview_brand, "field 'listviewBrand'", ListView.class);
    target.rightLetter = Utils.findRequiredViewAsType(source, R.id.right_letter, "field 'rightLetter'", MyLetterSortView.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.listviewModel = Utils.findRequiredViewAsType(source, R.id.listview_model, "field 'listviewModel'", ListView.class);
    // ButterKnife's debouncing listener ignores a click that follows too closely on one it has
    // just passed on, so a quick double tap reaches onViewClicked once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    backModelView = Utils.findRequiredView(source, R.id.back_model, "method 'onViewClicked'");
    backModelView.setOnClickListener(click);
    noCarModelView = Utils.findRequiredView(source, R.id.tv_no_car_model, "method 'onViewClicked'");
    noCarModelView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.listviewBrand = null;
    target.rightLetter = null;
    target.drawerlayout = null;
    target.listviewModel = null;

    // Clearing the listeners stops these views from holding the activity through the listener
    // after unbinding.
    backModelView.setOnClickListener(null);
    backModelView = null;
    noCarModelView.setOnClickListener(null);
    noCarModelView = null;
  }
}
