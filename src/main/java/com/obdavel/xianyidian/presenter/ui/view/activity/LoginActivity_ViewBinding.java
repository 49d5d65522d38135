/*
 * Wires LoginActivity's views and click handlers by looking each view up by id under a given root
 * and keeping the clickable ones so that unbind can detach them. The one-argument constructor uses
 * the window's decor view as root, and each required view must exist or the lookup throws. Clicks
 * pass through DebouncingOnClickListener to the activity's obtainVerificationCode, onPhoneLogin
 * and onThirdPartyLogin methods.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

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

public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private LoginActivity target;
    private View obtainCodeView;
    private View loginPhoneView;
    private View wechatView;
    private View qqView;
    private View sinaView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        // The code button is both a field and a click target, so it is found once as a plain View
        // and then cast to Button.
        View view = Utils.findRequiredView(source, R.id.btn_obtain_code, "field 'obtainCodeBtn' and method 'obtainVerificationCode'");
        target.obtainCodeBtn = Utils.castView(view, R.id.btn_obtain_code, "field 'obtainCodeBtn'", Button.class);
        obtainCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.obtainVerificationCode();
            }
        });

        target.agreementTv = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'agreementTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_login_phone, "method 'onPhoneLogin'");
        loginPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPhoneLogin();
            }
        });
        // The three platform buttons share onThirdPartyLogin, which tells them apart by the
        // clicked view's id.
        view = Utils.findRequiredView(source, R.id.img_login_wechat, "method 'onThirdPartyLogin'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onThirdPartyLogin(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_login_qq, "method 'onThirdPartyLogin'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onThirdPartyLogin(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_login_sina, "method 'onThirdPartyLogin'");
        sinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onThirdPartyLogin(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws IllegalStateException instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPhoneNumber = null;
        target.edtCode = null;
        target.obtainCodeBtn = null;
        target.agreementTv = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // point back at the activity.
        obtainCodeView.setOnClickListener(null);
        obtainCodeView = null;
        loginPhoneView.setOnClickListener(null);
        loginPhoneView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
    }
}
