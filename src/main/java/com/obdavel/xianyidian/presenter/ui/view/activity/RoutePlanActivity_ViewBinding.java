/*
 * Connects RoutePlanActivity's view fields to the views in its layout and sends their events back
 * to it. The constructor looks up each required view by id and assigns it to the activity's field.
 * For the five clickable views and the history list it keeps a reference and installs a listener
 * that calls onViewClicked or onItemClick. unbind reverses all of this: it nulls the activity's
 * fields, detaches every listener, and may run only once.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.obdavel.common.widget.SuperTextView;
import com.obdavel.xianyidian.R;

public class RoutePlanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private RoutePlanActivity target;

  /**
   * Kept so that unbind can detach listeners from the same views they were set on.
   */
  private View startAddrView;
  private View endAddrView;
  private View addCarView;
  private View startPlanView;
  private View exchangeView;
  private View historyListView;

  @UiThread
  public RoutePlanActivity_ViewBinding(RoutePlanActivity target) {
    // Binding against the window's decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoutePlanActivity_ViewBinding(final RoutePlanActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view has another type, so the layout and the
    // activity's fields must stay in step.
    target.recorderTv = Utils.findRequiredViewAsType(source, R.id.tv_recorder, "field 'recorderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_start, "field 'startAddrTv' and method 'onViewClicked'");
    target.startAddrTv = Utils.castView(view, R.id.tv_address_start, "field 'startAddrTv'", TextView.class);
    startAddrView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession; all five clickable
    // views share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_end, "field 'endAddrTv' and method 'onViewClicked'");
    target.endAddrTv = Utils.castView(view, R.id.tv_address_end, "field 'endAddrTv'", TextView.class);
    endAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car_model, "field 'addCarTv' and method 'onViewClicked'");
    target.addCarTv = Utils.castView(view, R.id.tv_add_car_model, "field 'addCarTv'", SuperTextView.class);
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.maxMileageEdt = Utils.findRequiredViewAsType(source, R.id.edt_max_mileage, "field 'maxMileageEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_start_plan, "field 'startPlanBtn' and method 'onViewClicked'");
    target.startPlanBtn = Utils.castView(view, R.id.btn_start_plan, "field 'startPlanBtn'", Button.class);
    startPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_exchange_start_end, "field 'exchangeImg' and method 'onViewClicked'");
    target.exchangeImg = Utils.castView(view, R.id.img_exchange_start_end, "field 'exchangeImg'", ImageView.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The history list gets an item listener rather than a click listener, and passes position and
    // id on to onItemClick.
    view = Utils.findRequiredView(source, R.id.roadplan_history_list, "field 'roadplanHistoryList' and method 'onItemClick'");
    target.roadplanHistoryList = Utils.castView(view, R.id.roadplan_history_list, "field 'roadplanHistoryList'", SwipeMenuListView.class);
    historyListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutePlanActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recorderTv = null;
    target.startAddrTv = null;
    target.endAddrTv = null;
    target.addCarTv = null;
    target.maxMileageEdt = null;
    target.startPlanBtn = null;
    target.exchangeImg = null;
    target.roadplanHistoryList = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    startAddrView.setOnClickListener(null);
    startAddrView = null;
    endAddrView.setOnClickListener(null);
    endAddrView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
    startPlanView.setOnClickListener(null);
    startPlanView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    ((AdapterView<?>) historyListView).setOnItemClickListener(null);
    historyListView = null;
  }
}
