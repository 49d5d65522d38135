/*
 * Connects the four views of the code-verification screen to the activity's fields, and both of
 * its buttons to its myClick handler. The constructor assigns edtPhone, edtCode, obtainCodeBtn and
 * btnCancel directly on the target and keeps its own references to the two clickable views. unbind
 * reverses this: it nulls the target fields, detaches both listeners and clears the references. A
 * second call to unbind throws.
 */
package com.obdavel.xianyidian.presenter.ui.unbind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class AccountCancelGetCodeActivity_ViewBinding implements Unbinder {

    private AccountCancelGetCodeActivity target;

    private View obtainCodeView;
    private View cancelView;

    @UiThread
    public AccountCancelGetCodeActivity_ViewBinding(AccountCancelGetCodeActivity target) {
        // The window's decor view is the search root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountCancelGetCodeActivity_ViewBinding(AccountCancelGetCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing or has another type, so a layout
        // mismatch fails at bind time rather than on first use.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhone'", TextView.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        // The click target is looked up once and then cast with castView, so the same view serves
        // both as the obtainCodeBtn field and as the listener owner.
        view = Utils.findRequiredView(source, R.id.btn_obtain_code, "field 'obtainCodeBtn' and method 'myClick'");
        target.obtainCodeBtn = Utils.castView(view, R.id.btn_obtain_code, "field 'obtainCodeBtn'", TextView.class);
        obtainCodeView = view;
        // Both buttons share myClick, which tells them apart by view id; debouncing drops further
        // clicks that arrive before it re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'myClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountCancelGetCodeActivity target = this.target;
        // target is cleared on the first call, which makes a repeated unbind detectable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled as well, so code running after unbind sees null instead
        // of detached views.
        target.edtPhone = null;
        target.edtCode = null;
        target.obtainCodeBtn = null;
        target.btnCancel = null;

        // The listeners are removed before the references are dropped; otherwise the views would
        // keep the anonymous listeners, and through them the activity.
        obtainCodeView.setOnClickListener(null);
        obtainCodeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;


    }
}
