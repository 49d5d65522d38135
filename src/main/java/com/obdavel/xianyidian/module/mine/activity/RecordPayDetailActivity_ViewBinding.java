/*
 * Connects RecordPayDetailActivity's annotated view fields to views in its layout and routes
 * pay-button clicks to onViewClicked. The one-argument constructor searches the activity window's
 * decor view, while the two-argument one searches any given root. unbind reverses the work: it
 * nulls the fields, detaches the click listener and throws if called again, because target is
 * cleared on the first call.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.ExpandListView;

public class RecordPayDetailActivity_ViewBinding implements Unbinder {
    private RecordPayDetailActivity target;

    @UiThread
    public RecordPayDetailActivity_ViewBinding(RecordPayDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordPayDetailActivity_ViewBinding(RecordPayDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has another type.
        target.payDetailStationName = Utils.findRequiredViewAsType(source, R.id.pay_detail_station_name, "field 'payDetailStationName'", TextView.class);
        target.payDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.pay_detail_create_time, "field 'payDetailCreateTime'", TextView.class);
        target.payDetailPayee = Utils.findRequiredViewAsType(source, R.id.pay_detail_payee, "field 'payDetailPayee'", TextView.class);
        target.payDetailCostInformation = Utils.findRequiredViewAsType(source, R.id.pay_detail_cost_information, "field 'payDetailCostInformation'", ExpandListView.class);
        target.payDetailMoney = Utils.findRequiredViewAsType(source, R.id.pay_detail_money, "field 'payDetailMoney'", TextView.class);
        View view;
        // The button is fetched untyped first so the same view can be cast into the field and also
        // kept for listener removal.
        view = Utils.findRequiredView(source, R.id.pay_detail_pay_btn, "field 'payDetailPayBtn' and method 'onViewClicked'");
        target.payDetailPayBtn = Utils.castView(view, R.id.pay_detail_pay_btn, "field 'payDetailPayBtn'", TextView.class);
        clickableView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before doClick reaches
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Held only so unbind can detach the listener it set.
     */
    private View clickableView;

    @Override
    @CallSuper
    public void unbind() {
        RecordPayDetailActivity target = this.target;
        // A null target doubles as the already-unbound flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payDetailStationName = null;
        target.payDetailCreateTime = null;
        target.payDetailPayee = null;
        target.payDetailCostInformation = null;
        target.payDetailMoney = null;
        target.payDetailPayBtn = null;

        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
