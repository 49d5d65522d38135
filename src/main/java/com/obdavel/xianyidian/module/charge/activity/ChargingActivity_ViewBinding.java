/*
 * Wires a ChargingActivity's view fields to views found by id under a root view, and routes clicks
 * on three of them to the activity's onClick(View). The constructor looks up each required view,
 * casts it to the field's widget type and stores it on the target. For the three clickable views
 * it also keeps its own reference, so unbind can detach their listeners later. unbind clears every
 * field on the target and removes those listeners; calling it a second time throws.
 */
package com.obdavel.xianyidian.module.charge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.TitanicView.TitanicTextView;

public class ChargingActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as released, which is how a repeated
   * unbind is detected.
   */
  private ChargingActivity target;

  /**
   * Kept apart from target.priceDetail because unbind nulls the target's fields before it clears
   * listeners, so it needs its own handle to the view.
   */
  private View priceDetailView;

  private View chargeBtnView;

  private View backBtnView;

  @UiThread
  public ChargingActivity_ViewBinding(ChargingActivity target) {
    // Uses the window's decor view as the search root, so every bound id must already be in the
    // activity's content; a missing id makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingActivity_ViewBinding(final ChargingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call both finds and casts; the quoted text only appears in the
    // exception message when the id is absent or the view has another type.
    target.stationName = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationName'", TextView.class);
    target.carrierIcon = Utils.findRequiredViewAsType(source, R.id.carrier_icon, "field 'carrierIcon'", ImageView.class);
    target.carrierName = Utils.findRequiredViewAsType(source, R.id.carrier_name, "field 'carrierName'", TextView.class);
    // Clickable views are found once as a plain View so the same instance can be cast into the
    // field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.price_detail, "field 'priceDetail' and method 'onClick'");
    target.priceDetail = Utils.castView(view, R.id.price_detail, "field 'priceDetail'", LinearLayout.class);
    priceDetailView = view;
    // DebouncingOnClickListener ignores taps arriving before the previous one is processed, so one
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share target.onClick(View); the activity tells them apart by
        // the view passed in.
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.charge_btn, "field 'chargeBtn' and method 'onClick'");
    target.chargeBtn = Utils.castView(view, R.id.charge_btn, "field 'chargeBtn'", ImageView.class);
    chargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.elec = Utils.findRequiredViewAsType(source, R.id.elec, "field 'elec'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.chargingInfoLayout = Utils.findRequiredViewAsType(source, R.id.charging_info_layout, "field 'chargingInfoLayout'", LinearLayout.class);
    target.bottomWaveView = Utils.findRequiredViewAsType(source, R.id.bottom_wave_view, "field 'bottomWaveView'", ImageView.class);
    target.chargeBottomLayout = Utils.findRequiredViewAsType(source, R.id.charge_bottom_layout, "field 'chargeBottomLayout'", LinearLayout.class);
    target.carChargingAnim = Utils.findRequiredViewAsType(source, R.id.car_charging_anim, "field 'carChargingAnim'", ImageView.class);
    target.weatherAnimNightLayout = Utils.findRequiredViewAsType(source, R.id.weather_anim_night_layout, "field 'weatherAnimNightLayout'", FrameLayout.class);
    target.weatherAnimDayLayout1 = Utils.findRequiredViewAsType(source, R.id.weather_anim_day_layout_1, "field 'weatherAnimDayLayout1'", FrameLayout.class);
    target.weatherAnimDayLayout2 = Utils.findRequiredViewAsType(source, R.id.weather_anim_day_layout_2, "field 'weatherAnimDayLayout2'", FrameLayout.class);
    target.weatherAnimDayLayout3 = Utils.findRequiredViewAsType(source, R.id.weather_anim_day_layout_3, "field 'weatherAnimDayLayout3'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // soc is bound as the custom TitanicTextView, so the view with this id in the layout must be
    // that class or the cast fails.
    target.soc = Utils.findRequiredViewAsType(source, R.id.soc, "field 'soc'", TitanicTextView.class);
    target.socPercent = Utils.findRequiredViewAsType(source, R.id.soc_percent, "field 'socPercent'", TextView.class);
    target.socLayout = Utils.findRequiredViewAsType(source, R.id.soc_layout, "field 'socLayout'", LinearLayout.class);
    target.chargingBg = Utils.findRequiredViewAsType(source, R.id.charging_bg, "field 'chargingBg'", RelativeLayout.class);
    target.relPrompt = Utils.findRequiredViewAsType(source, R.id.rel_prompt, "field 'relPrompt'", LinearLayout.class);
    target.imgPrompt = Utils.findRequiredViewAsType(source, R.id.img_prompt, "field 'imgPrompt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingActivity target = this.target;
    // Fails fast on a second unbind instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stationName = null;
    target.carrierIcon = null;
    target.carrierName = null;
    target.priceDetail = null;
    target.bottomLayout = null;
    target.chargeBtn = null;
    target.time = null;
    target.elec = null;
    target.price = null;
    target.chargingInfoLayout = null;
    target.bottomWaveView = null;
    target.chargeBottomLayout = null;
    target.carChargingAnim = null;
    target.weatherAnimNightLayout = null;
    target.weatherAnimDayLayout1 = null;
    target.weatherAnimDayLayout2 = null;
    target.weatherAnimDayLayout3 = null;
    target.backBtn = null;
    target.soc = null;
    target.socPercent = null;
    target.socLayout = null;
    target.chargingBg = null;
    target.relPrompt = null;
    target.imgPrompt = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures target.
    priceDetailView.setOnClickListener(null);
    priceDetailView = null;
    chargeBtnView.setOnClickListener(null);
    chargeBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
