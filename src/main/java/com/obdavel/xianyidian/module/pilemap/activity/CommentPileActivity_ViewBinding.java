/*
 * Connects CommentPileActivity's annotated fields and click handlers to its layout. The
 * constructor finds each view by id under a source view, assigns it into the activity's fields,
 * and attaches debounced click listeners that call onSubmit and onTrouble. unbind reverses this by
 * clearing the fields and listeners; a second call throws.
 */
package com.obdavel.xianyidian.module.pilemap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.StarViewLayout;
import com.obdavel.xianyidian.module.view.flowlayout.TagFlowLayout;

public class CommentPileActivity_ViewBinding implements Unbinder {
  private CommentPileActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View submitView;

  private View troubleView;

  @UiThread
  public CommentPileActivity_ViewBinding(CommentPileActivity target) {
    // The window's decor view is used as the root, so the ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentPileActivity_ViewBinding(final CommentPileActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in the error.
    target.imgPile = Utils.findRequiredViewAsType(source, R.id.img_pile, "field 'imgPile'", ImageView.class);
    target.tvPileName = Utils.findRequiredViewAsType(source, R.id.tv_pilename, "field 'tvPileName'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'mStar'", StarViewLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.gridComment = Utils.findRequiredViewAsType(source, R.id.grid_comment, "field 'gridComment'", TagFlowLayout.class);
    target.tvSelectTip = Utils.findRequiredViewAsType(source, R.id.tv_select_tip, "field 'tvSelectTip'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_posted, "method 'onSubmit'");
    submitView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap on submit calls
    // onSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trouble, "method 'onTrouble'");
    troubleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrouble();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPileActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPile = null;
    target.tvPileName = null;
    target.mStar = null;
    target.tvExplain = null;
    target.gridComment = null;
    target.tvSelectTip = null;
    target.etComment = null;

    // The listeners are removed before the references are dropped so that the views stop calling
    // into the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    troubleView.setOnClickListener(null);
    troubleView = null;
  }
}
