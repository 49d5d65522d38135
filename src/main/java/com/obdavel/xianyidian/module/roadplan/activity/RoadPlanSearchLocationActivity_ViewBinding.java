/*
 * Binds RoadPlanSearchLocationActivity's five view fields from its layout and routes clicks on the
 * delete icon and back view to its onViewClicked, implementing ButterKnife's Unbinder. The two
 * clickable views are also held here so unbind can remove their listeners after nulling the
 * activity fields.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class RoadPlanSearchLocationActivity_ViewBinding implements Unbinder {
  private RoadPlanSearchLocationActivity target;

  private View viewDeleteImage;

  private View viewSearchBack;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run first.
   */
  @UiThread
  public RoadPlanSearchLocationActivity_ViewBinding(RoadPlanSearchLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadPlanSearchLocationActivity_ViewBinding(final RoadPlanSearchLocationActivity target,
      View source) {
    this.target = target;

    View view;
    target.searchkey = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'searchkey'", EditText.class);
    // Fetched untyped so one reference can be cast into the field, kept for unbind and given a
    // debouncing listener; the back view below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.delete_image_view, "field 'deleteImageView' and method 'onViewClicked'");
    target.deleteImageView = Utils.castView(view, R.id.delete_image_view, "field 'deleteImageView'", ImageView.class);
    viewDeleteImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onViewClicked'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", TextView.class);
    viewSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // llTop and lvSearch get no listener here; the activity sets the list's item click listener
    // itself.
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", ListView.class);
  }

  /**
   * target is cleared first, so a second call throws. The remaining steps drop the view references
   * and detach both listeners, which hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoadPlanSearchLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchkey = null;
    target.deleteImageView = null;
    target.ivSearchBack = null;
    target.llTop = null;
    target.lvSearch = null;

    viewDeleteImage.setOnClickListener(null);
    viewDeleteImage = null;
    viewSearchBack.setOnClickListener(null);
    viewSearchBack = null;
  }
}
