/*
 * Binds the views of RoadPlanMapActivity's layout into its fields and wires click handling,
 * implementing ButterKnife's Unbinder. The constructor looks up each view by resource ID under a
 * root view and assigns it to the activity. For the three route-option rows and the bottom button,
 * it also installs a debouncing listener that forwards clicks to the activity's onViewClicked.
 * Those four views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind must run once, after binding; a second call throws.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.obdavel.xianyidian.R;

public class RoadPlanMapActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private RoadPlanMapActivity target;

  /**
   * This field and the three below hold the views that received click listeners, so unbind can
   * clear those listeners even after the activity's own fields are nulled.
   */
  private View viewLayout1;

  private View viewLayout2;

  private View viewLayout3;

  private View viewBottomBtn;

  /**
   * Binds against the window's decor view, so every ID is searched in the whole activity window
   * and setContentView must already have run.
   */
  @UiThread
  public RoadPlanMapActivity_ViewBinding(RoadPlanMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws, using its description string in the message, when the ID is
   * absent under source. The typed lookups also throw when the view has a different class. A
   * layout edit that drops or retypes one of these views therefore fails here rather than leaving
   * a null field.
   */
  @UiThread
  public RoadPlanMapActivity_ViewBinding(final RoadPlanMapActivity target, View source) {
    this.target = target;

    View view;
    target.roadplanProgramLayout1Tip = Utils.findRequiredViewAsType(source, R.id.roadplan_program_layout1_tip, "field 'roadplanProgramLayout1Tip'", TextView.class);
    target.roadplanProgramLayout1Time = Utils.findRequiredViewAsType(source, R.id.roadplan_program_layout1_time, "field 'roadplanProgramLayout1Time'", TextView.class);
    target.roadplanProgramLayout1Distance = Utils.findRequiredViewAsType(source, R.id.roadplan_program_layout1_distance, "field 'roadplanProgramLayout1Distance'", TextView.class);
    // The clickable row is fetched untyped first so the same reference can be cast into the field,
    // remembered in viewLayout1 and given the listener; its description names both the field and
    // onViewClicked for the error message.
    view = Utils.findRequiredView(source, R.id.roadplan_program_layout1, "field 'roadplanProgramLayout1' and method 'onViewClicked'");
    target.roadplanProgramLayout1 = Utils.castView(view, R.id.roadplan_program_layout1, "field 'roadplanProgramLayout1'", LinearLayout.class);
    viewLayout1 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // processed, so rapid taps reach onViewClicked once; the activity tells the rows apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roadplanProgramLayout2Tip = Utils.findRequiredViewAsType(source, R.id.roadplan_program_layout2_tip, "field 'roadplanProgramLayout2Tip'", TextView.class);
    target.roadplanProgramLayout2Time = Utils.findRequiredViewAsType(source, R.id.roadplan_program_layout2_time, "field 'roadplanProgramLayout2Time'", TextView.class);
    target.roadplanProgramLayout2Distance = Utils.findRequiredViewAsType(source, R.id.roadplan_program_layout2_distance, "field 'roadplanProgramLayout2Distance'", TextView.class);
    // Rows 2 and 3 repeat the row-1 pattern, and all three forward to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.roadplan_program_layout2, "field 'roadplanProgramLayout2' and method 'onViewClicked'");
    target.roadplanProgramLayout2 = Utils.castView(view, R.id.roadplan_program_layout2, "field 'roadplanProgramLayout2'", LinearLayout.class);
    viewLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roadplanProgramLayout3Tip = Utils.findRequiredViewAsType(source, R.id.roadplan_program_layout3_tip, "field 'roadplanProgramLayout3Tip'", TextView.class);
    target.roadplanProgramLayout3Time = Utils.findRequiredViewAsType(source, R.id.roadplan_program_layout3_time, "field 'roadplanProgramLayout3Time'", TextView.class);
    target.roadplanProgramLayout3Distance = Utils.findRequiredViewAsType(source, R.id.roadplan_program_layout3_distance, "field 'roadplanProgramLayout3Distance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.roadplan_program_layout3, "field 'roadplanProgramLayout3' and method 'onViewClicked'");
    target.roadplanProgramLayout3 = Utils.castView(view, R.id.roadplan_program_layout3, "field 'roadplanProgramLayout3'", LinearLayout.class);
    viewLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container and single-route views below are bound without listeners, so clicks on them
    // never reach onViewClicked.
    target.roadplanProgramLayout = Utils.findRequiredViewAsType(source, R.id.roadplan_program_layout, "field 'roadplanProgramLayout'", LinearLayout.class);
    target.roadplanProgramSingleTime = Utils.findRequiredViewAsType(source, R.id.roadplan_program_single_time, "field 'roadplanProgramSingleTime'", TextView.class);
    target.roadplanProgramSingleDistance = Utils.findRequiredViewAsType(source, R.id.roadplan_program_single_distance, "field 'roadplanProgramSingleDistance'", TextView.class);
    target.roadplanProgramSingleLayout = Utils.findRequiredViewAsType(source, R.id.roadplan_program_single_layout, "field 'roadplanProgramSingleLayout'", LinearLayout.class);
    // The bottom button also forwards to onViewClicked, so that method must handle R.id.bottom_btn
    // alongside the three row IDs.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClicked'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", Button.class);
    viewBottomBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mapview must be a Baidu MapView or the typed lookup throws.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    // The divider lines are bound as plain View with no type check, so any widget with these IDs
    // is accepted.
    target.roadplanProgramLayout1Line = Utils.findRequiredView(source, R.id.roadplan_program_layout1_line, "field 'roadplanProgramLayout1Line'");
    target.roadplanProgramLayout2Line = Utils.findRequiredView(source, R.id.roadplan_program_layout2_line, "field 'roadplanProgramLayout2Line'");
    target.roadplanProgramLayout3Line = Utils.findRequiredView(source, R.id.roadplan_program_layout3_line, "field 'roadplanProgramLayout3Line'");
  }

  /**
   * Reverses the constructor. It clears this.target first so a second call hits the null check,
   * then nulls every activity field so the activity stops referencing its views, then removes the
   * four click listeners, whose anonymous classes hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoadPlanMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roadplanProgramLayout1Tip = null;
    target.roadplanProgramLayout1Time = null;
    target.roadplanProgramLayout1Distance = null;
    target.roadplanProgramLayout1 = null;
    target.roadplanProgramLayout2Tip = null;
    target.roadplanProgramLayout2Time = null;
    target.roadplanProgramLayout2Distance = null;
    target.roadplanProgramLayout2 = null;
    target.roadplanProgramLayout3Tip = null;
    target.roadplanProgramLayout3Time = null;
    target.roadplanProgramLayout3Distance = null;
    target.roadplanProgramLayout3 = null;
    target.roadplanProgramLayout = null;
    target.roadplanProgramSingleTime = null;
    target.roadplanProgramSingleDistance = null;
    target.roadplanProgramSingleLayout = null;
    target.bottomBtn = null;
    target.mapview = null;
    target.roadplanProgramLayout1Line = null;
    target.roadplanProgramLayout2Line = null;
    target.roadplanProgramLayout3Line = null;

    // Listeners are removed through the remembered views because the matching activity fields were
    // just set to null.
    viewLayout1.setOnClickListener(null);
    viewLayout1 = null;
    viewLayout2.setOnClickListener(null);
    viewLayout2 = null;
    viewLayout3.setOnClickListener(null);
    viewLayout3 = null;
    viewBottomBtn.setOnClickListener(null);
    viewBottomBtn = null;
  }
}
