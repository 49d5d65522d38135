/*
 * Finds the route-detail screen's views and stores them in the activity's fields: the map, the
 * distance and path texts, the start and end labels, the list, the sliding panel with its image
 * and layout, the bottom layouts and the save button. Save clicks go to onViewClicked. unbind
 * clears every field, detaches the click listener and may run only once per binding. Each view
 * must exist in the layout with the expected type, or binding throws.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.slidingUpPanel.SlidingUpPanelLayout;

/**
 * Binds the map, the sliding path panel and the save button of RoadPlanHistoryDetailActivity.
 */
public class RoadPlanHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind finds it null and throws.
   */
  private RoadPlanHistoryDetailActivity target;

  /**
   * Held only so unbind can detach the save button's listener.
   */
  private View viewSaveBtn;

  @UiThread
  public RoadPlanHistoryDetailActivity_ViewBinding(RoadPlanHistoryDetailActivity target) {
    // The decor view is the search root, so the views may lie anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadPlanHistoryDetailActivity_ViewBinding(final RoadPlanHistoryDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws right here when the id is missing or the view has another type,
    // so a layout change that drops one of these views fails at binding, not later.
    target.bottomInfoLayoutEnd = Utils.findRequiredViewAsType(source, R.id.bottom_info_layout_end, "field 'bottomInfoLayoutEnd'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.path = Utils.findRequiredViewAsType(source, R.id.path, "field 'path'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.panelView = Utils.findRequiredViewAsType(source, R.id.panel_view, "field 'panelView'", ImageView.class);
    target.panelLayout = Utils.findRequiredViewAsType(source, R.id.panel_layout, "field 'panelLayout'", LinearLayout.class);
    target.slidingView = Utils.findRequiredViewAsType(source, R.id.sliding_view, "field 'slidingView'", SlidingUpPanelLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // The save button is looked up once as a plain view, then cast for the field, so the same view
    // carries the listener.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    viewSaveBtn = view;
    // Fast repeated taps on save reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadPlanHistoryDetailActivity target = this.target;
    // Unbinding twice is an error and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity keeps no references to the released views.
    target.bottomInfoLayoutEnd = null;
    target.mapView = null;
    target.distance = null;
    target.path = null;
    target.listview = null;
    target.panelView = null;
    target.panelLayout = null;
    target.slidingView = null;
    target.bottomLayout = null;
    target.saveBtn = null;
    target.start = null;
    target.end = null;

    // Detaching the listener drops its reference to the activity.
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
  }
}
