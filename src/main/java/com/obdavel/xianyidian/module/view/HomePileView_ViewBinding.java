/*
 * ButterKnife binding that finds each child view of a HomePileView by id and stores it in the
 * matching field, then clears those fields again on unbind. The one-argument constructor searches
 * the target itself. This is the form reached when HomePileView passes itself to ButterKnife.bind.
 */
package com.obdavel.xianyidian.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.sdk.widget.StarView;

public class HomePileView_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Once it is null, the bindings count as cleared.
   */
  private HomePileView target;

  @UiThread
  public HomePileView_ViewBinding(HomePileView target) {
    this(target, target);
  }

  @UiThread
  public HomePileView_ViewBinding(HomePileView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing from
    // source or its view has another type. Every id below must therefore exist in the inflated
    // home_pile_layout with the listed class.
    target.imgOperatorIcon = Utils.findRequiredViewAsType(source, R.id.img_operator_icon, "field 'imgOperatorIcon'", ImageView.class);
    target.tvPileName = Utils.findRequiredViewAsType(source, R.id.tv_pile_name, "field 'tvPileName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvFast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tvFast'", TextView.class);
    target.tvFastFree = Utils.findRequiredViewAsType(source, R.id.tv_fast_free, "field 'tvFastFree'", TextView.class);
    target.tvSlow = Utils.findRequiredViewAsType(source, R.id.tv_slow, "field 'tvSlow'", TextView.class);
    target.tvSlowFree = Utils.findRequiredViewAsType(source, R.id.tv_slow_free, "field 'tvSlowFree'", TextView.class);
    target.rlNavigation = Utils.findRequiredViewAsType(source, R.id.rl_navigation, "field 'rlNavigation'", LinearLayout.class);
    target.rlPileStatus = Utils.findRequiredViewAsType(source, R.id.rl_pile_status, "field 'rlPileStatus'", LinearLayout.class);
    target.rlPileDetails = Utils.findRequiredViewAsType(source, R.id.rl_pile_details, "field 'rlPileDetails'", LinearLayout.class);
    target.tvElecPrice = Utils.findRequiredViewAsType(source, R.id.tv_elec_price, "field 'tvElecPrice'", TextView.class);
    target.tvParkPrice = Utils.findRequiredViewAsType(source, R.id.tv_park_price, "field 'tvParkPrice'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.pileLayout = Utils.findRequiredViewAsType(source, R.id.pile_layout, "field 'pileLayout'", LinearLayout.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starView'", StarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePileView target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the view fields are null, so HomePileView methods that touch them, such as
    // setStationData, would throw.
    target.imgOperatorIcon = null;
    target.tvPileName = null;
    target.tvDistance = null;
    target.tvOperator = null;
    target.tvFast = null;
    target.tvFastFree = null;
    target.tvSlow = null;
    target.tvSlowFree = null;
    target.rlNavigation = null;
    target.rlPileStatus = null;
    target.rlPileDetails = null;
    target.tvElecPrice = null;
    target.tvParkPrice = null;
    target.tvServicePrice = null;
    target.tvPayType = null;
    target.pileLayout = null;
    target.starView = null;
  }
}
