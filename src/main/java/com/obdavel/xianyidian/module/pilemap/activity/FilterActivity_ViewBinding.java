/*
 * Uses ButterKnife's Unbinder to connect FilterActivity to its views. The constructor looks up
 * each required view, stores it in a field of the activity, and attaches one shared click listener
 * that forwards to target.onClick. unbind reverses this, so the activity can drop its views and
 * the listener's reference to it. Any view id added to or removed from the layout must be changed
 * in the constructor, in unbind, and, if it is clickable, in CLICK_IDS.
 */
package com.obdavel.xianyidian.module.pilemap.activity;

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
import com.obdavel.xianyidian.common.widget.DynamicHeightGridView;

/**
 * Binds FilterActivity's views and sends the clicks of its filter options to onClick.
 */
public class FilterActivity_ViewBinding implements Unbinder {
  /**
   * These are the ids whose clicks go to onClick. The order only has to match clickViews, whose
   * slots are filled by index. Some of these views are also bound as fields, such as ll_pay_text
   * and tv_public_pile, and others, such as tv_confirm and tv_reset, are only clickable.
   */
  private static final int[] CLICK_IDS = {R.id.ll_pay_text, R.id.screen_free_text, R.id.screen_overground_text,
      R.id.screen_underground_text, R.id.screen_fast_text, R.id.screen_slow_text, R.id.screen_choice_all_layout,
      R.id.tv_public_pile, R.id.special_industry_layout, R.id.special_mechanism_layout, R.id.tv_confirm, R.id.tv_reset,
      R.id.ll_special_item_1, R.id.ll_special_item_2, R.id.ll_special_item_3, R.id.ll_special_item_4};

  /**
   * Non-null while the bindings are live. Setting it to null in unbind is what makes a second
   * unbind throw.
   */
  private FilterActivity target;

  /**
   * Keeps the clickable views so that unbind can detach the listener from exactly the views it was
   * set on.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    // Utils.findRequiredViewAsType throws if an id is absent or the view is not of the given
    // class. A layout change that renames or retypes a view therefore fails here, at bind time,
    // rather than later.
    this.target = target;

    target.screenPayText = Utils.findRequiredViewAsType(source, R.id.screen_pay_text, "field 'screenPayText'", TextView.class);
    target.llPayText = Utils.findRequiredViewAsType(source, R.id.ll_pay_text, "field 'llPayText'", LinearLayout.class);
    target.screenFreeText = Utils.findRequiredViewAsType(source, R.id.screen_free_text, "field 'screenFreeText'", TextView.class);
    target.screenOvergroundText = Utils.findRequiredViewAsType(source, R.id.screen_overground_text, "field 'screenOvergroundText'", TextView.class);
    target.screenUndergroundText = Utils.findRequiredViewAsType(source, R.id.screen_underground_text, "field 'screenUndergroundText'", TextView.class);
    target.screenFastText = Utils.findRequiredViewAsType(source, R.id.screen_fast_text, "field 'screenFastText'", TextView.class);
    target.screenSlowText = Utils.findRequiredViewAsType(source, R.id.screen_slow_text, "field 'screenSlowText'", TextView.class);
    target.gvScreenAllCarr = Utils.findRequiredViewAsType(source, R.id.gv_screen_all_carr, "field 'gvScreenAllCarr'", DynamicHeightGridView.class);
    target.screenChoiceAllImg = Utils.findRequiredViewAsType(source, R.id.screen_choice_all_img, "field 'screenChoiceAllImg'", ImageView.class);
    target.tvPublicPile = Utils.findRequiredViewAsType(source, R.id.tv_public_pile, "field 'tvPublicPile'", TextView.class);
    target.ivSpecialIndustry = Utils.findRequiredViewAsType(source, R.id.iv_special_industry, "field 'ivSpecialIndustry'", ImageView.class);
    // Bound as a TextView, so the layout must keep this id on a TextView or a subclass of it.
    target.specialIndustryLayout = Utils.findRequiredViewAsType(source, R.id.special_industry_layout, "field 'specialIndustryLayout'", TextView.class);
    target.ivSpecialMechanism = Utils.findRequiredViewAsType(source, R.id.iv_special_mechanism, "field 'ivSpecialMechanism'", ImageView.class);
    target.specialMechanismLayout = Utils.findRequiredViewAsType(source, R.id.special_mechanism_layout, "field 'specialMechanismLayout'", TextView.class);
    target.specialItemLayout = Utils.findRequiredViewAsType(source, R.id.special_item_layout, "field 'specialItemLayout'", LinearLayout.class);
    target.ivSpecialItem1 = Utils.findRequiredViewAsType(source, R.id.iv_special_item_1, "field 'ivSpecialItem1'", ImageView.class);
    target.specialItem1 = Utils.findRequiredViewAsType(source, R.id.special_item_1, "field 'specialItem1'", TextView.class);
    target.ivSpecialItem2 = Utils.findRequiredViewAsType(source, R.id.iv_special_item_2, "field 'ivSpecialItem2'", ImageView.class);
    target.specialItem2 = Utils.findRequiredViewAsType(source, R.id.special_item_2, "field 'specialItem2'", TextView.class);
    target.ivSpecialItem3 = Utils.findRequiredViewAsType(source, R.id.iv_special_item_3, "field 'ivSpecialItem3'", ImageView.class);
    target.specialItem3 = Utils.findRequiredViewAsType(source, R.id.special_item_3, "field 'specialItem3'", TextView.class);
    target.ivSpecialItem4 = Utils.findRequiredViewAsType(source, R.id.iv_special_item_4, "field 'ivSpecialItem4'", ImageView.class);
    target.specialItem4 = Utils.findRequiredViewAsType(source, R.id.special_item_4, "field 'specialItem4'", TextView.class);

    // A single debouncing listener is shared by all clickable views. After one click it ignores
    // further clicks until the main thread re-enables it, so a double tap reaches onClick only
    // once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity tells the options apart by the id of the view passed to onClick.
        target.onClick(p0);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // The text passed here appears in the exception message if the id is missing.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  /**
   * May be called only once per binding. It nulls the activity's fields so the destroyed views are
   * no longer referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of running
    // the clearing again.
    this.target = null;

    target.screenPayText = null;
    target.llPayText = null;
    target.screenFreeText = null;
    target.screenOvergroundText = null;
    target.screenUndergroundText = null;
    target.screenFastText = null;
    target.screenSlowText = null;
    target.gvScreenAllCarr = null;
    target.screenChoiceAllImg = null;
    target.tvPublicPile = null;
    target.ivSpecialIndustry = null;
    target.specialIndustryLayout = null;
    target.ivSpecialMechanism = null;
    target.specialMechanismLayout = null;
    target.specialItemLayout = null;
    target.ivSpecialItem1 = null;
    target.specialItem1 = null;
    target.ivSpecialItem2 = null;
    target.specialItem2 = null;
    target.ivSpecialItem3 = null;
    target.specialItem3 = null;
    target.ivSpecialItem4 = null;
    target.specialItem4 = null;

    // The listener captures target, so detaching it from each view also removes the views' path
    // back to the activity.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
