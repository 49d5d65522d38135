/*
 * Uses ButterKnife's Unbinder for StationDetailsActivity. The constructor stores each required
 * header, pager, indicator and list view in the activity's fields and routes the clicks of six
 * controls to onViewClicked through one listener. unbind clears all of it exactly once. Any view
 * id added to or changed in the layout needs matching edits in the constructor, in unbind and, if
 * clickable, in CLICK_IDS.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.obdavel.common.widget.magicindicator.MagicIndicator;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.widget.AutoHeightViewPager;
import com.obdavel.xianyidian.presenter.widget.MyRecyclerView;

/**
 * Binds StationDetailsActivity's views and sends the clicks of its header and bottom bar to onViewClicked.
 */
public class StationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The clickable ids in slot order for clickViews. iv_collection is also bound as a field, so the
   * activity can change its image as well as react to taps on it.
   */
  private static final int[] CLICK_IDS = {R.id.iv_back, R.id.iv_collection, R.id.iv_shared, R.id.ll_comment,
      R.id.ll_charge, R.id.ll_feedback};

  /**
   * Non-null only between construction and the first unbind. The null value marks the bindings as
   * cleared.
   */
  private StationDetailsActivity target;

  /**
   * Keeps the views the listener was attached to, so unbind can detach it from exactly those.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public StationDetailsActivity_ViewBinding(StationDetailsActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationDetailsActivity_ViewBinding(final StationDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing from the layout or the view has another
    // class.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoHeightViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvFastNum = Utils.findRequiredViewAsType(source, R.id.tv_fast_num, "field 'tvFastNum'", TextView.class);
    target.tvSlowNum = Utils.findRequiredViewAsType(source, R.id.tv_slow_num, "field 'tvSlowNum'", TextView.class);
    target.tvFastAvailable = Utils.findRequiredViewAsType(source, R.id.tv_fast_available, "field 'tvFastAvailable'", TextView.class);
    target.tvSlowAvailable = Utils.findRequiredViewAsType(source, R.id.tv_slow_available, "field 'tvSlowAvailable'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCarrierName = Utils.findRequiredViewAsType(source, R.id.tv_carrier_name, "field 'tvCarrierName'", TextView.class);
    // The field name differs from the id: recyclerView is found under rv_image and must be a
    // MyRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'recyclerView'", MyRecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);

    // One debouncing listener for all six controls. A click blocks further clicks until the main
    // thread re-enables them, so rapid taps call onViewClicked once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // findRequiredView fails here if a clickable id is removed from the layout.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    StationDetailsActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.tvFastNum = null;
    target.tvSlowNum = null;
    target.tvFastAvailable = null;
    target.tvSlowAvailable = null;
    target.ivCollection = null;
    target.tvTitle = null;
    target.tvCarrierName = null;
    target.recyclerView = null;
    target.rlTitle = null;
    target.rlContainer = null;
    target.labels = null;

    // The listener captures target, so detaching it keeps the released views from reaching the
    // activity.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
