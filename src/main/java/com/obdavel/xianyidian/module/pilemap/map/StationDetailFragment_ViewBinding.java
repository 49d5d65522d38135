/*
 * Connects a StationDetailFragment to its inflated layout. The constructor looks up each required
 * view by resource id and stores it in the fragment's fields. It also wires twelve clickable views
 * to the fragment's single onClick(View). unbind reverses this: it clears the fragment's view
 * fields and detaches every listener. It must follow the constructor and run once, since a second
 * call throws. The binding keeps its own reference to each clickable view so unbind can reach it,
 * including the views the fragment never stores.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.BannerGalleryView;
import com.obdavel.xianyidian.common.widget.ObservableScrollView;
import com.obdavel.xianyidian.module.view.MapStyleView;
import com.obdavel.xianyidian.module.view.StationDetailRiderTipModule;
import com.obdavel.xianyidian.module.view.flowlayout.TagFlowLayout;
import com.obdavel.xianyidian.sdk.widget.StarView;

/**
 * Implements Unbinder, so the fragment can hold this one object and release all its views with a
 * single unbind call.
 */
public class StationDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. A null value marks the binding as already released, which
   * is how unbind detects a repeated call.
   */
  private StationDetailFragment target;

  /**
   * Each of these twelve fields holds a view that got a click listener, so unbind can remove it.
   * The last seven (navigation through carport detail) have no fragment field, so this binding is
   * the only place here that refers to them.
   */
  private View favoritedView;

  private View paymentView;

  private View callPhoneView;

  private View demoStationEleDetailView;

  private View holdView;

  private View navigationView;

  private View scanView;

  private View publishCommentView;

  private View electDetailView;

  private View electrovalenceDetailView;

  private View openMapView;

  private View carportDetailView;

  /**
   * Must run on the main thread because it touches views. source is the root to search.
   * findRequiredView throws IllegalStateException with the quoted field or method text when an id
   * is missing, and castView does the same when the view has another type. A layout that drops or
   * retypes one of these ids therefore fails here, not later with a null field.
   */
  @UiThread
  public StationDetailFragment_ViewBinding(final StationDetailFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it is found untyped first, then cast into the fragment
    // field, so the same instance is both the field value and the listener owner.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ObservableScrollView.class);
    // The description names both the field and the method, so an error message for a missing id
    // shows every use of the view.
    view = Utils.findRequiredView(source, R.id.tv_favorited, "field 'tvFavorited' and method 'onClick'");
    target.tvFavorited = Utils.castView(view, R.id.tv_favorited, "field 'tvFavorited'", TextView.class);
    favoritedView = view;
    // ButterKnife's debouncing listener: after one click, further clicks on any debounced view are
    // ignored until the main thread re-enables them on its next pass. A fast double tap therefore
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners forward to the same target.onClick with the clicked view, so the
        // fragment can tell them apart only by the view passed in, such as its id.
        target.onClick(p0);
      }
    });
    // Views the fragment only displays are found and cast in one call and get no listener, so they
    // need no entry in the click fields.
    target.tvPileName = Utils.findRequiredViewAsType(source, R.id.tv_pile_name, "field 'tvPileName'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.imgOperatorLogo = Utils.findRequiredViewAsType(source, R.id.img_operator_logo, "field 'imgOperatorLogo'", ImageView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.pile_detail_pile_star, "field 'starView'", StarView.class);
    target.tvElectQuickVal = Utils.findRequiredViewAsType(source, R.id.tv_elect_quick_val, "field 'tvElectQuickVal'", TextView.class);
    target.tvElectSlowVal = Utils.findRequiredViewAsType(source, R.id.tv_elect_slow_val, "field 'tvElectSlowVal'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_opentime, "field 'tvOpenTime'", TextView.class);
    target.tvElectrovalenceVal = Utils.findRequiredViewAsType(source, R.id.tv_electrovalence_val, "field 'tvElectrovalenceVal'", TextView.class);
    target.tvParkPrice = Utils.findRequiredViewAsType(source, R.id.tv_park_price, "field 'tvParkPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_payment_val, "field 'tvPaymentVal' and method 'onClick'");
    target.tvPaymentVal = Utils.castView(view, R.id.tv_payment_val, "field 'tvPaymentVal'", TextView.class);
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTipVal = Utils.findRequiredViewAsType(source, R.id.tv_tip_val, "field 'tvTipVal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onClick'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSeat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tvSeat'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.mapStyleView = Utils.findRequiredViewAsType(source, R.id.mapstyle_view, "field 'mapStyleView'", MapStyleView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'tvPark'", TextView.class);
    target.bannerGalleryView = Utils.findRequiredViewAsType(source, R.id.banner_gallery_view, "field 'bannerGalleryView'", BannerGalleryView.class);
    target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.ll_point_container, "field 'llPointContainer'", LinearLayout.class);
    target.bannerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.banner_relative_layout, "field 'bannerRelativeLayout'", RelativeLayout.class);
    target.tvOpenTimeNew = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTimeNew'", TextView.class);
    // A LinearLayout, not a text view, takes clicks here, and the cast type matches the fragment's
    // field for it.
    view = Utils.findRequiredView(source, R.id.demo_station_ele_detail, "field 'demoStationEleDetail' and method 'onClick'");
    target.demoStationEleDetail = Utils.castView(view, R.id.demo_station_ele_detail, "field 'demoStationEleDetail'", LinearLayout.class);
    demoStationEleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.opStationLayout = Utils.findRequiredViewAsType(source, R.id.op_state_layout, "field 'opStationLayout'", LinearLayout.class);
    target.opStation = Utils.findRequiredViewAsType(source, R.id.op_state, "field 'opStation'", TextView.class);
    target.ridersTipLayout = Utils.findRequiredViewAsType(source, R.id.riders_tip_layout, "field 'ridersTipLayout'", StationDetailRiderTipModule.class);
    target.layoutTagflow = Utils.findRequiredViewAsType(source, R.id.layout_tagflow, "field 'layoutTagflow'", TagFlowLayout.class);
    target.carportState = Utils.findRequiredViewAsType(source, R.id.carport_state, "field 'carportState'", TextView.class);
    target.opCarportLayout = Utils.findRequiredViewAsType(source, R.id.op_carport_layout, "field 'opCarportLayout'", LinearLayout.class);
    target.pileStateLayout = Utils.findRequiredViewAsType(source, R.id.pile_state_layout, "field 'pileStateLayout'", LinearLayout.class);
    target.holdLayout = Utils.findRequiredViewAsType(source, R.id.hold_layout, "field 'holdLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hold_val, "field 'tvHoldVal' and method 'onClick'");
    target.tvHoldVal = Utils.castView(view, R.id.tv_hold_val, "field 'tvHoldVal'", TextView.class);
    holdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.isGuobiaoText = Utils.findRequiredViewAsType(source, R.id.is_guobiao_text, "field 'isGuobiaoText'", TextView.class);
    // From here on the views are looked up only for their click. The description names just the
    // method, and nothing is assigned on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'onClick'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pubish_comment, "method 'onClick'");
    publishCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_elect_detail, "method 'onClick'");
    electDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_electrovalence_detail, "method 'onClick'");
    electrovalenceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_map, "method 'onClick'");
    openMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carport_detail, "method 'onClick'");
    carportDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Overrides must call this implementation (CallSuper), or the fragment's fields and listeners
   * stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    StationDetailFragment target = this.target;
    // this.target is nulled before any clearing, so a second call always reaches this check and
    // throws rather than touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the old view tree be collected while the fragment object itself
    // stays alive. Code that reads them after unbind gets null.
    target.scrollView = null;
    target.tvFavorited = null;
    target.tvPileName = null;
    target.tvOperator = null;
    target.imgOperatorLogo = null;
    target.starView = null;
    target.tvElectQuickVal = null;
    target.tvElectSlowVal = null;
    target.tvOpenTime = null;
    target.tvElectrovalenceVal = null;
    target.tvParkPrice = null;
    target.tvPaymentVal = null;
    target.tvTipVal = null;
    target.tvCallPhone = null;
    target.tvSeat = null;
    target.tvDistance = null;
    target.mapStyleView = null;
    target.llTip = null;
    target.tvPark = null;
    target.bannerGalleryView = null;
    target.llPointContainer = null;
    target.bannerRelativeLayout = null;
    target.tvOpenTimeNew = null;
    target.demoStationEleDetail = null;
    target.opStationLayout = null;
    target.opStation = null;
    target.ridersTipLayout = null;
    target.layoutTagflow = null;
    target.carportState = null;
    target.opCarportLayout = null;
    target.pileStateLayout = null;
    target.holdLayout = null;
    target.tvHoldVal = null;
    target.isGuobiaoText = null;

    // Each listener captures the target fragment, so removing it breaks the reference from the
    // view back to the fragment. The stored view is then dropped too.
    favoritedView.setOnClickListener(null);
    favoritedView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    demoStationEleDetailView.setOnClickListener(null);
    demoStationEleDetailView = null;
    holdView.setOnClickListener(null);
    holdView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    publishCommentView.setOnClickListener(null);
    publishCommentView = null;
    electDetailView.setOnClickListener(null);
    electDetailView = null;
    electrovalenceDetailView.setOnClickListener(null);
    electrovalenceDetailView = null;
    openMapView.setOnClickListener(null);
    openMapView = null;
    carportDetailView.setOnClickListener(null);
    carportDetailView = null;
  }
}
