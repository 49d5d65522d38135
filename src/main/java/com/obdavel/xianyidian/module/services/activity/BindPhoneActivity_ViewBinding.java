/*
 * Connects BindPhoneActivity to the views of its layout. The constructors look up the two edit
 * texts and the obtain-code button, keep the two clickable views, and route their clicks through
 * debouncing listeners to obtainCode and submit. unbind undoes each step, nulling the activity's
 * fields and removing both listeners. A second call to unbind throws.
 */
package com.obdavel.xianyidian.module.services.activity;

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
  private BindPhoneActivity target;

  private View obtainCodeView;

  private View submitView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The one-argument form searches the activity's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    target.mPhoneNumberEdt = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mPhoneNumberEdt'", EditText.class);
    target.mCodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mCodeEdt'", EditText.class);
    // The button is found once as a plain view so it can both fill mObtainCodeBtn and carry the
    // click listener; the description string appears in the error raised if the id is missing.
    View view = Utils.findRequiredView(source, R.id.btn_obtain_code, "field 'mObtainCodeBtn' and method 'obtainCode'");
    target.mObtainCodeBtn = Utils.castView(view, R.id.btn_obtain_code, "field 'mObtainCodeBtn'", Button.class);
    obtainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.obtainCode();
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
    BindPhoneActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNumberEdt = null;
    target.mCodeEdt = null;
    target.mObtainCodeBtn = null;

    obtainCodeView.setOnClickListener(null);
    obtainCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
