/*
 * Connects the activity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each view by id and stores it on the activity. It then attaches debounced
 * click listeners that all call onSkipClick, text watchers that call onNameChange and
 * onDressChanged, and an item-click listener that calls onGridviewItemClick. Every view that
 * received a listener is also kept in a field here, so unbind can detach exactly those listeners
 * and null the activity's fields. unbind may run only once; a second call throws.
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

public class ErrConrrectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as its already-cleared marker.
   */
  private com.obdavel.xianyidian.module.pilemap.reportor.ErrConrrectionActivity target;

  /**
   * Views that received listeners, held so unbind can remove the listeners later.
   */
  private android.view.View viewStationStatus;
  private android.view.View viewStateVal;
  /**
   * The watcher instance is kept because removeTextChangedListener must be given the same object
   * that was added.
   */
  private android.text.TextWatcher viewStateValTextWatcher;
  private android.view.View viewDressVal;
  private android.text.TextWatcher viewDressValTextWatcher;
  private android.view.View viewLand;
  private android.view.View viewUnderground;
  private android.view.View viewStateCnt;
  private android.view.View viewOpenTime;
  private android.view.View viewAssets;
  private android.view.View viewGridPhotos;
  private android.view.View viewImgRefresh;
  private android.view.View viewSubmit;

  @UiThread
  public ErrConrrectionActivity_ViewBinding(com.obdavel.xianyidian.module.pilemap.reportor.ErrConrrectionActivity target) {
    // Activity form: searches the whole window through its decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrConrrectionActivity_ViewBinding(final com.obdavel.xianyidian.module.pilemap.reportor.ErrConrrectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of the wrong type; the description
    // string appears only in that error.
    target.rlErrConrrection = Utils.findRequiredViewAsType(source, R.id.rl_err_conrrection, "field 'rlErrConrrection'", RelativeLayout.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.rlDress = Utils.findRequiredViewAsType(source, R.id.rl_dress, "field 'rlDress'", RelativeLayout.class);
    // Views that also carry a handler are found untyped first, so the same View can be cast for
    // the field and then keep the listener.
    view = Utils.findRequiredView(source, R.id.station_status, "field 'stationStatus' and method 'onSkipClick'");
    target.stationStatus = Utils.castView(view, R.id.station_status, "field 'stationStatus'", ErrorReportItem.class);
    viewStationStatus = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // rapid clicks on any of these views are collapsed into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_state_val, "field 'etStateVal' and method 'onNameChange'");
    target.etStateVal = Utils.castView(view, R.id.et_state_val, "field 'etStateVal'", EditText.class);
    viewStateVal = view;
    // Only onTextChanged forwards, matching the TEXT_CHANGED callback. It fires for user edits and
    // for setText calls from code alike.
    viewStateValTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNameChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewStateValTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_dress_val, "field 'etDressVal' and method 'onDressChanged'");
    target.etDressVal = Utils.castView(view, R.id.et_dress_val, "field 'etDressVal'", EditText.class);
    viewDressVal = view;
    // Same pattern for the address field, forwarding to onDressChanged.
    viewDressValTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onDressChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewDressValTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_land, "field 'tvLand' and method 'onSkipClick'");
    target.tvLand = Utils.castView(view, R.id.tv_land, "field 'tvLand'", TextView.class);
    viewLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_underground, "field 'tvUnderground' and method 'onSkipClick'");
    target.tvUnderground = Utils.castView(view, R.id.tv_underground, "field 'tvUnderground'", TextView.class);
    viewUnderground = view;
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
    // These two carry no handler, so the typed lookup alone is enough.
    target.etParkPriceVal = Utils.findRequiredViewAsType(source, R.id.et_parkprice_val, "field 'etParkPriceVal'", EditText.class);
    target.etStateBugVal = Utils.findRequiredViewAsType(source, R.id.et_statebug_val, "field 'etStateBugVal'", EditText.class);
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
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.img_refresh, "method 'onSkipClick'");
    viewImgRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick(p0);
      }
    });
    // The submit button is likewise bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSkipClick'");
    viewSubmit = view;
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
    com.obdavel.xianyidian.module.pilemap.reportor.ErrConrrectionActivity target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references first, then detaches listeners through the views held
    // here.
    target.rlErrConrrection = null;
    target.rlName = null;
    target.rlDress = null;
    target.stationStatus = null;
    target.etStateVal = null;
    target.etDressVal = null;
    target.tvLand = null;
    target.tvUnderground = null;
    target.stateCnt = null;
    target.openTime = null;
    target.etParkPriceVal = null;
    target.etStateBugVal = null;
    target.assets = null;
    target.noScrollgridview = null;

    viewStationStatus.setOnClickListener(null);
    viewStationStatus = null;
    ((TextView) viewStateVal).removeTextChangedListener(viewStateValTextWatcher);
    viewStateValTextWatcher = null;
    viewStateVal = null;
    ((TextView) viewDressVal).removeTextChangedListener(viewDressValTextWatcher);
    viewDressValTextWatcher = null;
    viewDressVal = null;
    viewLand.setOnClickListener(null);
    viewLand = null;
    viewUnderground.setOnClickListener(null);
    viewUnderground = null;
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
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
