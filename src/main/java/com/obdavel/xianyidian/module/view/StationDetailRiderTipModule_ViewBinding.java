/*
 * Connects StationDetailRiderTipModule to its views. The constructor looks up each bound id under
 * a source view, casts it and stores it in the module's fields, then wires the agree and disagree
 * buttons to the module's onClick. unbind undoes all of this by clearing the fields and removing
 * both click listeners, and it may be called only once per binding.
 */
package com.obdavel.xianyidian.module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class StationDetailRiderTipModule_ViewBinding implements Unbinder {
  private StationDetailRiderTipModule target;

  /**
   * Kept so that unbind can remove the listener after the module's own fields have been cleared.
   */
  private View agreeBtnView;

  private View disagreeBtnView;

  @UiThread
  public StationDetailRiderTipModule_ViewBinding(StationDetailRiderTipModule target) {
    // Uses the module itself as the root to search, which works because the module inflates its
    // layout into itself.
    this(target, target);
  }

  @UiThread
  public StationDetailRiderTipModule_ViewBinding(final StationDetailRiderTipModule target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given type. The quoted text names the field in that error.
    target.ridersTipImgAvatar = Utils.findRequiredViewAsType(source, R.id.riders_tip_img_avatar, "field 'ridersTipImgAvatar'", CircleImageView.class);
    target.ridersTipTime = Utils.findRequiredViewAsType(source, R.id.riders_tip_time, "field 'ridersTipTime'", TextView.class);
    target.ridersTipName = Utils.findRequiredViewAsType(source, R.id.riders_tip_name, "field 'ridersTipName'", TextView.class);
    target.chargeSupervisorLogo = Utils.findRequiredViewAsType(source, R.id.charge_supervisor_logo, "field 'chargeSupervisorLogo'", TextView.class);
    target.ridersTipTitle = Utils.findRequiredViewAsType(source, R.id.riders_tip_title, "field 'ridersTipTitle'", TextView.class);
    target.ridersTipContent = Utils.findRequiredViewAsType(source, R.id.riders_tip_content, "field 'ridersTipContent'", TextView.class);
    target.ridersTipAgreeCount = Utils.findRequiredViewAsType(source, R.id.riders_tip_agree_count, "field 'ridersTipAgreeCount'", TextView.class);
    // The button is fetched once and then cast, because the same view both fills a field and
    // receives the click listener.
    View view = Utils.findRequiredView(source, R.id.riders_tip_agree_btn, "field 'ridersTipAgreeBtn' and method 'onClick'");
    target.ridersTipAgreeBtn = Utils.castView(view, R.id.riders_tip_agree_btn, "field 'ridersTipAgreeBtn'", LinearLayout.class);
    agreeBtnView = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, then
    // passes the view to onClick, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ridersTipDisagreeCount = Utils.findRequiredViewAsType(source, R.id.riders_tip_disagree_count, "field 'ridersTipDisagreeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riders_tip_disagree_btn, "field 'ridersTipDisagreeBtn' and method 'onClick'");
    target.ridersTipDisagreeBtn = Utils.castView(view, R.id.riders_tip_disagree_btn, "field 'ridersTipDisagreeBtn'", LinearLayout.class);
    disagreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ridersTipDisagreeIcon = Utils.findRequiredViewAsType(source, R.id.riders_tip_disagree_icon, "field 'ridersTipDisagreeIcon'", ImageView.class);
    target.ridersTipAgreeIcon = Utils.findRequiredViewAsType(source, R.id.riders_tip_agree_icon, "field 'ridersTipAgreeIcon'", ImageView.class);
    target.ridersTipPileNo = Utils.findRequiredViewAsType(source, R.id.riders_tip_pile_no, "field 'ridersTipPileNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationDetailRiderTipModule target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ridersTipImgAvatar = null;
    target.ridersTipTime = null;
    target.ridersTipName = null;
    target.chargeSupervisorLogo = null;
    target.ridersTipTitle = null;
    target.ridersTipContent = null;
    target.ridersTipAgreeCount = null;
    target.ridersTipAgreeBtn = null;
    target.ridersTipDisagreeCount = null;
    target.ridersTipDisagreeBtn = null;
    target.ridersTipDisagreeIcon = null;
    target.ridersTipAgreeIcon = null;
    target.ridersTipPileNo = null;

    // Detaching the listeners stops clicks from reaching a module whose fields are now null.
    agreeBtnView.setOnClickListener(null);
    agreeBtnView = null;
    disagreeBtnView.setOnClickListener(null);
    disagreeBtnView = null;
  }
}
