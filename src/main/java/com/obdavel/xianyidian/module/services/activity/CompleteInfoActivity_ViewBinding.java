/*
 * Binds CompleteInfoActivity's annotated view fields to views in its layout and routes clicks on
 * the commit button to the activity's onClick; unbind undoes both. The one-argument constructor
 * searches the window's decor view, so it only finds the form once setContentView has run, which
 * CompleteInfoActivity's onCreate does before ButterKnife.bind.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  private CompleteInfoActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View commitButtonView;

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the given field if the id is missing or the view has
    // a different type.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTelNumber = Utils.findRequiredViewAsType(source, R.id.et_tel_number, "field 'etTelNumber'", EditText.class);
    target.etPark = Utils.findRequiredViewAsType(source, R.id.et_park, "field 'etPark'", EditText.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.etCommunityTelNumber = Utils.findRequiredViewAsType(source, R.id.et_community_tel_number, "field 'etCommunityTelNumber'", EditText.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitButtonView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one another, a second
    // guard alongside the activity's isSubmitting flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled first so that this state
    // persists.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;
    target.etName = null;
    target.etTelNumber = null;
    target.etPark = null;
    target.rgGroup = null;
    target.etCommunityTelNumber = null;
    target.etCommentContent = null;
    target.btnCommit = null;

    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
