/*
 * Connects BindPhoneActivity's annotated fields and click handlers to views in its layout, in
 * Butter Knife's binder form. The one-argument constructor searches the window's decor view. Both
 * constructors look up required views by id, cast the button and two edit texts into the
 * activity's fields, and attach debounced click listeners that call obtainVerificationCode and
 * onPhoneLogin. unbind reverses this once: it nulls the fields, detaches the listeners and drops
 * the activity reference.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity boundActivity;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View obtainCodeView;

  private View loginView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.boundActivity = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_obtain_code, "field 'mObtainCodeBtn' and method 'obtainVerificationCode'");
    target.mObtainCodeBtn = Utils.castView(view, R.id.btn_obtain_code, "field 'mObtainCodeBtn'", Button.class);
    this.obtainCodeView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.obtainVerificationCode();
      }
    });
    target.mPhoneNumberEdt = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mPhoneNumberEdt'", EditText.class);
    target.mCodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_phone, "method 'onPhoneLogin'");
    this.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.boundActivity;
    // A second call finds the reference already null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    target.mObtainCodeBtn = null;
    target.mPhoneNumberEdt = null;
    target.mCodeEdt = null;

    this.obtainCodeView.setOnClickListener(null);
    this.obtainCodeView = null;
    this.loginView.setOnClickListener(null);
    this.loginView = null;
  }
}
