/*
 * Fills InvoiceDetailActivity's twelve text fields from its window and routes taps on the contact
 * link, the submit button and the included-bills row to the activity's single onClick. The
 * activity can tell these apart only by the view passed in. unbind undoes both steps, nulling the
 * fields and removing the listeners.
 */
package com.obdavel.xianyidian.module.mine.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  private InvoiceDetailActivity target;

  /**
   * The submit button and the bills row have no fields on the activity; these references exist
   * only so unbind can clear their listeners.
   */
  private View viewBtnSubmit;

  private View viewLlIncludeBill;

  private View viewTvContactUs;

  @UiThread
  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    // The decor view is searched, so this must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or its view is not a TextView, and the message names
    // the field.
    target.tvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tvInvoiceStatus'", TextView.class);
    target.tvInvoiceStatusDes = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status_des, "field 'tvInvoiceStatusDes'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvTelphone = Utils.findRequiredViewAsType(source, R.id.tv_telphone, "field 'tvTelphone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'tvInvoiceMoney'", TextView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvIncludeNum = Utils.findRequiredViewAsType(source, R.id.tv_include_num, "field 'tvIncludeNum'", TextView.class);
    // One lookup serves both the field and the click, so a failure gives a message naming both.
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "field 'tvContactUs' and method 'onClick'");
    target.tvContactUs = Utils.castView(view, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
    viewTvContactUs = view;
    // Debounced: a second tap before the listener re-enables on the next main-thread turn is
    // ignored, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click is bound here; the button's view is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_include_bill, "method 'onClick'");
    viewLlIncludeBill = view;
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
    InvoiceDetailActivity target = this.target;
    // A binding is used up after one unbind, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceStatus = null;
    target.tvInvoiceStatusDes = null;
    target.tvTime = null;
    target.tvReceiver = null;
    target.tvTelphone = null;
    target.tvAddress = null;
    target.tvCompany = null;
    target.tvInvoiceMoney = null;
    target.tvPostage = null;
    target.tvApplyTime = null;
    target.tvIncludeNum = null;
    target.tvContactUs = null;

    // Detaching each listener removes that view's reference to the activity, which the anonymous
    // listener captured as target.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewLlIncludeBill.setOnClickListener(null);
    viewLlIncludeBill = null;
    viewTvContactUs.setOnClickListener(null);
    viewTvContactUs = null;
  }
}
