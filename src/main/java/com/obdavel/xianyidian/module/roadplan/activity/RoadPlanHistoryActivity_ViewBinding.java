/*
 * Finds the history screen's list, its empty-data layout and its start button, stores them in the
 * activity's fields and sends start-button clicks to onViewClicked. unbind undoes all of it.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

/**
 * Binds the list, the empty view and the start button of RoadPlanHistoryActivity.
 */
public class RoadPlanHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RoadPlanHistoryActivity target;

  /**
   * Kept so unbind can take the click listener off the button.
   */
  private View viewStartRoadplan;

  @UiThread
  public RoadPlanHistoryActivity_ViewBinding(RoadPlanHistoryActivity target) {
    // With no root given, the search covers the window's decor view, the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadPlanHistoryActivity_ViewBinding(final RoadPlanHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Required views throw when missing or of the wrong type, rather than leaving the field null.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.start_roadplan, "field 'startRoadplan' and method 'onViewClicked'");
    target.startRoadplan = Utils.castView(view, R.id.start_roadplan, "field 'startRoadplan'", TextView.class);
    viewStartRoadplan = view;
    // The debouncing listener drops a click that follows too closely on one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadPlanHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.startRoadplan = null;
    target.llNoData = null;

    // Removes the listener, which holds the activity, so the view no longer reaches it.
    viewStartRoadplan.setOnClickListener(null);
    viewStartRoadplan = null;
  }
}
