/*
 * Connects MoveCarActivity's annotated fields to their views by id and routes three button clicks
 * to its obtainCode, changePhoneNumber and submit methods. The views that got listeners are kept
 * so unbind can detach them and null the activity's fields.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class MoveCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private MoveCarActivity target;

  /**
   * These are kept only so unbind can remove the click listeners.
   */
  private View obtainCodeView;
  private View changePhoneView;
  private View submitView;

  @UiThread
  public MoveCarActivity_ViewBinding(MoveCarActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoveCarActivity_ViewBinding(final MoveCarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has the wrong type. The string names the
    // field in that error message.
    target.mPhoneInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_phone_info, "field 'mPhoneInfoLayout'", LinearLayout.class);
    target.mChangePhoneLayout = Utils.findRequiredViewAsType(source, R.id.layout_change_phone, "field 'mChangePhoneLayout'", LinearLayout.class);
    target.mPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mPhoneNumberTv'", TextView.class);
    target.mBindHintTv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mBindHintTv'", TextView.class);
    target.mPhoneNumberEdt = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mPhoneNumberEdt'", EditText.class);
    target.mCodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mCodeEdt'", EditText.class);
    // A single lookup serves both the button field and its click method, and castView then checks
    // the type.
    view = Utils.findRequiredView(source, R.id.btn_obtain_code, "field 'mObtainCodeBtn' and method 'obtainCode'");
    target.mObtainCodeBtn = Utils.castView(view, R.id.btn_obtain_code, "field 'mObtainCodeBtn'", Button.class);
    obtainCodeView = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap reaches obtainCode
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.obtainCode();
      }
    });
    // The change and submit buttons bind only a method, with no field.
    view = Utils.findRequiredView(source, R.id.btn_change_phone_number, "method 'changePhoneNumber'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhoneNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity stop holding the views after unbinding.
    target.mPhoneInfoLayout = null;
    target.mChangePhoneLayout = null;
    target.mPhoneNumberTv = null;
    target.mBindHintTv = null;
    target.mPhoneNumberEdt = null;
    target.mCodeEdt = null;
    target.mObtainCodeBtn = null;

    obtainCodeView.setOnClickListener(null);
    obtainCodeView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
