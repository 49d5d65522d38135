/*
 * Looks up each view of ErrorStationInfoActivity in a root view and assigns it to the activity's
 * fields. Clicks on the six clickable views are routed to the activity's onClick, and unbind
 * reverses all of this. The one-argument constructor uses the window's decor view as the root. A
 * required view that is missing or of the wrong type makes construction fail instead of leaving a
 * null field.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ErrorStationInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private ErrorStationInfoActivity target;

  /**
   * These views are kept apart from the target's fields so that unbind can still remove their
   * listeners after those fields are set to null.
   */
  private View refreshLocationView;
  private View groundDownView;
  private View groundAboveView;
  private View pileCountView;
  private View openTimeView;
  private View commitButtonView;

  @UiThread
  public ErrorStationInfoActivity_ViewBinding(ErrorStationInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorStationInfoActivity_ViewBinding(final ErrorStationInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.errorStationInfoName = Utils.findRequiredViewAsType(source, R.id.error_station_info_name, "field 'errorStationInfoName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.refresh_location_btn, "field 'refreshLocationBtn' and method 'onClick'");
    target.refreshLocationBtn = Utils.castView(view, R.id.refresh_location_btn, "field 'refreshLocationBtn'", LinearLayout.class);
    refreshLocationView = view;
    // DebouncingOnClickListener suppresses a rapid second click, so a quick double tap, for
    // example on commit, is dispatched only once; every clickable view here uses the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can switch on its id.
        target.onClick(p0);
      }
    });
    target.errorStationInfoAddress = Utils.findRequiredViewAsType(source, R.id.error_station_info_address, "field 'errorStationInfoAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ground_down, "field 'groundDown' and method 'onClick'");
    target.groundDown = Utils.castView(view, R.id.ground_down, "field 'groundDown'", LinearLayout.class);
    groundDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ground_above, "field 'groundAbove' and method 'onClick'");
    target.groundAbove = Utils.castView(view, R.id.ground_above, "field 'groundAbove'", LinearLayout.class);
    groundAboveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_station_pile_count, "field 'errorStationPileCount' and method 'onClick'");
    target.errorStationPileCount = Utils.castView(view, R.id.error_station_pile_count, "field 'errorStationPileCount'", TextView.class);
    pileCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_station_open_time, "field 'errorStationOpenTime' and method 'onClick'");
    target.errorStationOpenTime = Utils.castView(view, R.id.error_station_open_time, "field 'errorStationOpenTime'", TextView.class);
    openTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorStationPark = Utils.findRequiredViewAsType(source, R.id.error_station_park, "field 'errorStationPark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_button, "field 'commitButton' and method 'onClick'");
    target.commitButton = Utils.castView(view, R.id.commit_button, "field 'commitButton'", Button.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views take no clicks, so they are only assigned.
    target.groundDownImg = Utils.findRequiredViewAsType(source, R.id.ground_down_img, "field 'groundDownImg'", ImageView.class);
    target.groundDownText = Utils.findRequiredViewAsType(source, R.id.ground_down_text, "field 'groundDownText'", TextView.class);
    target.groundAboveImg = Utils.findRequiredViewAsType(source, R.id.ground_above_img, "field 'groundAboveImg'", ImageView.class);
    target.groundAboveText = Utils.findRequiredViewAsType(source, R.id.ground_above_text, "field 'groundAboveText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorStationInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above catches a repeated call.
    this.target = null;

    target.errorStationInfoName = null;
    target.refreshLocationBtn = null;
    target.errorStationInfoAddress = null;
    target.groundDown = null;
    target.groundAbove = null;
    target.errorStationPileCount = null;
    target.errorStationOpenTime = null;
    target.errorStationPark = null;
    target.commitButton = null;
    target.groundDownImg = null;
    target.groundDownText = null;
    target.groundAboveImg = null;
    target.groundAboveText = null;

    // Listeners are removed through the saved views, because the matching activity fields are
    // already null.
    refreshLocationView.setOnClickListener(null);
    refreshLocationView = null;
    groundDownView.setOnClickListener(null);
    groundDownView = null;
    groundAboveView.setOnClickListener(null);
    groundAboveView = null;
    pileCountView.setOnClickListener(null);
    pileCountView = null;
    openTimeView.setOnClickListener(null);
    openTimeView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
