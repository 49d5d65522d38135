/*
 * Wires the views of ErrorOpenTimeActivity's layout into that activity's fields and routes clicks
 * on five of them to its onClick method. The constructor looks each view up by id under a root
 * view, casts it to the field's widget type and assigns it. For the clickable views it keeps a
 * reference here and attaches a debouncing listener, so unbind can later detach each listener.
 * unbind clears every field, every listener and the target, and throws if it is called a second
 * time.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ErrorOpenTimeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that the bindings were
   * already cleared.
   */
  private ErrorOpenTimeActivity target;

  /**
   * These five fields hold the clickable views only so unbind can remove their listeners, since
   * the activity fields are nulled first.
   */
  private View opentimeIconView;
  private View weekValueView;
  private View startValueView;
  private View endValueView;
  private View commitButtonView;

  @UiThread
  public ErrorOpenTimeActivity_ViewBinding(ErrorOpenTimeActivity target) {
    // Searches the whole window's decor view, so the activity must already have set its content
    // view or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorOpenTimeActivity_ViewBinding(final ErrorOpenTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.opentime_icon, "field 'opentimeIcon' and method 'onClick'");
    target.opentimeIcon = Utils.castView(view, R.id.opentime_icon, "field 'opentimeIcon'", ImageView.class);
    opentimeIconView = view;
    // Every clickable view forwards to the same target.onClick with the clicked view, so onClick
    // has to tell the views apart by id; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.opentime_week_value, "field 'opentimeWeekValue' and method 'onClick'");
    target.opentimeWeekValue = Utils.castView(view, R.id.opentime_week_value, "field 'opentimeWeekValue'", TextView.class);
    weekValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept here, because
    // unbind has no listener to remove from them.
    target.opentimeGridview = Utils.findRequiredViewAsType(source, R.id.opentime_gridview, "field 'opentimeGridview'", GridView.class);
    target.opentimeChoiceWeekdayLayout = Utils.findRequiredViewAsType(source, R.id.opentime_choice_weekday_layout, "field 'opentimeChoiceWeekdayLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.opentime_start_value, "field 'opentimeStartValue' and method 'onClick'");
    target.opentimeStartValue = Utils.castView(view, R.id.opentime_start_value, "field 'opentimeStartValue'", TextView.class);
    startValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.opentime_end_value, "field 'opentimeEndValue' and method 'onClick'");
    target.opentimeEndValue = Utils.castView(view, R.id.opentime_end_value, "field 'opentimeEndValue'", TextView.class);
    endValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_button, "field 'commitButton' and method 'onClick'");
    target.commitButton = Utils.castView(view, R.id.commit_button, "field 'commitButton'", Button.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorOpenTimeActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opentimeIcon = null;
    target.opentimeWeekValue = null;
    target.opentimeGridview = null;
    target.opentimeChoiceWeekdayLayout = null;
    target.opentimeStartValue = null;
    target.opentimeEndValue = null;
    target.commitButton = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    opentimeIconView.setOnClickListener(null);
    opentimeIconView = null;
    weekValueView.setOnClickListener(null);
    weekValueView = null;
    startValueView.setOnClickListener(null);
    startValueView = null;
    endValueView.setOnClickListener(null);
    endValueView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
