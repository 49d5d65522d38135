/*
 * Binds ErrorRelocatedActivity's address text, confirm button, info layout, map view and locate
 * button by id. The two buttons get debounced click listeners that call the activity's single
 * onClick with the clicked view, and they are also kept here so unbind can remove those listeners.
 * unbind clears the five activity fields, detaches both listeners and throws if it is called
 * twice.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.obdavel.xianyidian.R;

public class ErrorRelocatedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to reject a second call.
   */
  private ErrorRelocatedActivity target;

  /**
   * Kept only for unbind, because the activity's own button fields are nulled before the listeners
   * are removed.
   */
  private View confirmButtonView;
  private View locateButtonView;

  @UiThread
  public ErrorRelocatedActivity_ViewBinding(ErrorRelocatedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorRelocatedActivity_ViewBinding(final ErrorRelocatedActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are looked up and cast in one step, and findRequiredViewAsType
    // throws if the id is missing or the view has another type.
    target.detailAddressTextview = Utils.findRequiredViewAsType(source, R.id.detail_address_textview, "field 'detailAddressTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.addressInfoLayout = Utils.findRequiredViewAsType(source, R.id.address_info_layout, "field 'addressInfoLayout'", RelativeLayout.class);
    // The map view is bound like any other view, so the layout must contain it under this id
    // before the activity's setupMap runs.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.locate_to_myposition, "field 'locateToMyposition' and method 'onClick'");
    target.locateToMyposition = Utils.castView(view, R.id.locate_to_myposition, "field 'locateToMyposition'", ImageView.class);
    locateButtonView = view;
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
    ErrorRelocatedActivity target = this.target;
    // Reports a second unbind instead of failing on the already-cleared button fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailAddressTextview = null;
    target.confirmButton = null;
    target.addressInfoLayout = null;
    target.mMapView = null;
    target.locateToMyposition = null;

    // Removing the listeners drops their captured reference to the activity.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    locateButtonView.setOnClickListener(null);
    locateButtonView = null;
  }
}
