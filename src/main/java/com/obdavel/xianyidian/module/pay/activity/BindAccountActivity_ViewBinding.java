/*
 * Binds the activity's views by id, routes clicks on the three account rows to its onClick, and
 * undoes all of it in unbind. Each lookup fails if its id is missing from the layout. The
 * constructor keeps its own references to the clickable rows so that unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.obdavel.xianyidian.module.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

/**
 * @Title: BindAccountActivity_ViewBinding
 * @Description: 绑定账号
 */

public class BindAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value means the bindings are already
     * cleared.
     */
    private BindAccountActivity target;

    private View wxRowView;
    private View qqRowView;
    private View sinaRowView;

    @UiThread
    public BindAccountActivity_ViewBinding(BindAccountActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bind_wx_rl, "field 'bind_wx_rl' and method 'onClick'");
        target.bind_wx_rl = Utils.castView(view, R.id.bind_wx_rl, "field 'bind_wx_rl'", RelativeLayout.class);
        wxRowView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
        // reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_qq_rl, "field 'bind_qq_rl' and method 'onClick'");
        target.bind_qq_rl = Utils.castView(view, R.id.bind_qq_rl, "field 'bind_qq_rl'", RelativeLayout.class);
        qqRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_sina_rl, "field 'bind_sina_rl' and method 'onClick'");
        target.bind_sina_rl = Utils.castView(view, R.id.bind_sina_rl, "field 'bind_sina_rl'", RelativeLayout.class);
        sinaRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The status labels are bound without listeners because they only display state.
        target.bind_wx_tv = Utils.findRequiredViewAsType(source, R.id.bind_wx_tv, "field 'bind_wx_tv'", TextView.class);
        target.bind_qq_tv = Utils.findRequiredViewAsType(source, R.id.bind_qq_tv, "field 'bind_qq_tv'", TextView.class);
        target.bind_sina_tv = Utils.findRequiredViewAsType(source, R.id.bind_sina_tv, "field 'bind_sina_tv'", TextView.class);
        target.bind_phone_tv = Utils.findRequiredViewAsType(source, R.id.bind_phone_tv, "field 'bind_phone_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindAccountActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bind_wx_rl = null;
        target.bind_qq_rl = null;
        target.bind_sina_rl = null;
        target.bind_wx_tv = null;
        target.bind_qq_tv = null;
        target.bind_sina_tv = null;
        target.bind_phone_tv = null;

        // The anonymous listeners hold the activity, so detaching them drops that reference along
        // with the views'.
        wxRowView.setOnClickListener(null);
        wxRowView = null;
        qqRowView.setOnClickListener(null);
        qqRowView = null;
        sinaRowView.setOnClickListener(null);
        sinaRowView = null;
    }
}
