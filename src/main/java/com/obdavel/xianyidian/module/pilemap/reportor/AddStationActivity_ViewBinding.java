/*
 * Connects AddStationActivity's view fields and handler methods to the views found under a root
 * view. Each id is looked up once, cast into the matching field, and given its listener: debounced
 * clicks go to onSkipClick, text changes go to onNameChange or onDressChanged, and grid item
 * clicks go to onGridviewItemClick. Every view that gets a listener is also kept in a private
 * field, so unbind() can detach the listeners after the activity's fields are nulled. A second
 * unbind() throws.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.DynamicHeightGridView;
import com.obdavel.xianyidian.module.view.ErrorReportItem;

public class AddStationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is how a repeated unbind is detected.
   */
  private AddStationActivity target;

  /**
   * This field and the view fields below hold the views that received listeners, so unbind can
   * remove those listeners.
   */
  private View viewAssets;

  private View viewEtStateVal;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher etStateValTextWatcher;

  private View viewEtDressVal;

  private TextWatcher etDressValTextWatcher;

  private View viewStationStatus;

  private View viewTvLand;

  private View viewTvUnderground;

  private View viewStateCnt;

  private View viewImgRefresh;

  private View viewOpenTime;

  private View viewGridPhotos;

  private View viewTvSubmit;

  @UiThread
  public AddStationActivity_ViewBinding(AddStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStationActivity_ViewBinding(final AddStationActivity target, View source) {
    this.target = target;

    View view;
    target.rlStation = Utils.findRequiredViewAsType(source, R.id.rl_station, "field 'rlStation'", RelativeLayout.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.rlDress = Utils.findRequiredViewAsType(source, R.id.rl_dress, "field 'rlDress'", RelativeLayout.class);
    target.etCompanyVal = Utils.findRequiredViewAsType(source, R.id.et_company_val, "field 'etCompanyVal'", EditText.class);
    // A single lookup serves both the field and the click handler, so the cast and the listener
    // apply to the same view.
    view = Utils.findRequiredView(source, R.id.station_status, "field 'stationStatus' and method 'onSkipClick'");
    target.stationStatus = Utils.castView(view, R.id.station_status, "field 'stationStatus'", ErrorReportItem.class);
    viewStationStatus = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps onSkipClick from, for
    // example, running submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_state_val, "field 'etStateVal' and method 'onNameChange'");
    target.etStateVal = Utils.castView(view, R.id.et_state_val, "field 'etStateVal'", EditText.class);
    viewEtStateVal = view;
    // Only onTextChanged forwards to the activity, matching the TEXT_CHANGED callback declared on
    // onNameChange.
    etStateValTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etStateValTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_dress_val, "field 'etDressVal' and method 'onDressChanged'");
    target.etDressVal = Utils.castView(view, R.id.et_dress_val, "field 'etDressVal'", EditText.class);
    viewEtDressVal = view;
    // Same forwarding as the name watcher, calling onDressChanged on every change of the address
    // text.
    etDressValTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDressChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etDressValTextWatcher);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_land, "field 'tvLand' and method 'onSkipClick'");
    target.tvLand = Utils.castView(view, R.id.tv_land, "field 'tvLand'", TextView.class);
    viewTvLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_underground, "field 'tvUnderground' and method 'onSkipClick'");
    target.tvUnderground = Utils.castView(view, R.id.tv_underground, "field 'tvUnderground'", TextView.class);
    viewTvUnderground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_cnt, "field 'stateCnt' and method 'onSkipClick'");
    target.stateCnt = Utils.castView(view, R.id.state_cnt, "field 'stateCnt'", ErrorReportItem.class);
    viewStateCnt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_time, "field 'openTime' and method 'onSkipClick'");
    target.openTime = Utils.castView(view, R.id.open_time, "field 'openTime'", ErrorReportItem.class);
    viewOpenTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick(p0);
      }
    });
    target.etParkPriceVal = Utils.findRequiredViewAsType(source, R.id.et_parkprice_val, "field 'etParkPriceVal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.assets, "field 'assets' and method 'onSkipClick'");
    target.assets = Utils.castView(view, R.id.assets, "field 'assets'", ErrorReportItem.class);
    viewAssets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_photos, "field 'noScrollgridview' and method 'onGridviewItemClick'");
    target.noScrollgridview = Utils.castView(view, R.id.grid_photos, "field 'noScrollgridview'", DynamicHeightGridView.class);
    viewGridPhotos = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onGridviewItemClick(p0, p2);
      }
    });
    // The refresh and submit buttons get no field, only the shared click handler.
    view = Utils.findRequiredView(source, R.id.img_refresh, "method 'onSkipClick'");
    viewImgRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSkipClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlStation = null;
    target.rlName = null;
    target.rlDress = null;
    target.etCompanyVal = null;
    target.stationStatus = null;
    target.etStateVal = null;
    target.etDressVal = null;
    target.tvPosition = null;
    target.tvLand = null;
    target.tvUnderground = null;
    target.stateCnt = null;
    target.openTime = null;
    target.etParkPriceVal = null;
    target.assets = null;
    target.noScrollgridview = null;

    // Detaches each listener through the saved view references, because the target's own fields
    // are already null at this point.
    viewStationStatus.setOnClickListener(null);
    viewStationStatus = null;
    ((TextView) viewEtStateVal).removeTextChangedListener(etStateValTextWatcher);
    etStateValTextWatcher = null;
    viewEtStateVal = null;
    ((TextView) viewEtDressVal).removeTextChangedListener(etDressValTextWatcher);
    etDressValTextWatcher = null;
    viewEtDressVal = null;
    viewTvLand.setOnClickListener(null);
    viewTvLand = null;
    viewTvUnderground.setOnClickListener(null);
    viewTvUnderground = null;
    viewStateCnt.setOnClickListener(null);
    viewStateCnt = null;
    viewOpenTime.setOnClickListener(null);
    viewOpenTime = null;
    viewAssets.setOnClickListener(null);
    viewAssets = null;
    ((AdapterView<?>) viewGridPhotos).setOnItemClickListener(null);
    viewGridPhotos = null;
    viewImgRefresh.setOnClickListener(null);
    viewImgRefresh = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
