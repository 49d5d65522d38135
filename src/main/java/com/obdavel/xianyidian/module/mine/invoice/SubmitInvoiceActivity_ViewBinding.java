/*
 * Fills SubmitInvoiceActivity's input and text fields from its window and sends taps on the submit
 * button and the area row to its onClick, passing in the tapped view. unbind nulls the fields and
 * takes both listeners off.
 */
package com.obdavel.xianyidian.module.mine.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class SubmitInvoiceActivity_ViewBinding implements Unbinder {
  private SubmitInvoiceActivity target;

  /**
   * Kept only so that unbind can remove the listener; the activity has no field for this view.
   */
  private View viewBtnSubmit;

  private View viewLlSelectArea;

  @UiThread
  public SubmitInvoiceActivity_ViewBinding(SubmitInvoiceActivity target) {
    // Searches the activity's whole window, which needs its layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitInvoiceActivity_ViewBinding(final SubmitInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    // The id is et_telephone and the field is etTelphone; each has to match its own side, the
    // layout and the activity, exactly as spelled.
    target.etTelphone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelphone'", EditText.class);
    target.tvSelectPlace = Utils.findRequiredViewAsType(source, R.id.tv_select_place, "field 'tvSelectPlace'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    // Debounced, so a quick double tap on submit calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_area, "method 'onClick'");
    viewLlSelectArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitInvoiceActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompany = null;
    target.etReceiver = null;
    target.etTelphone = null;
    target.tvSelectPlace = null;
    target.etAddress = null;
    target.etEmail = null;
    target.tvMoney = null;
    target.tvDes = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewLlSelectArea.setOnClickListener(null);
    viewLlSelectArea = null;
  }
}
