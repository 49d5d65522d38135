/*
 * Binds ChargeRecordActivity's list and empty view fields and forwards list item clicks to
 * onItemClick with only the parent and position; unbind clears the fields and the listener, and a
 * second unbind throws.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;

public class ChargeRecordActivity_ViewBinding implements Unbinder {
    private ChargeRecordActivity target;

    private View viewListView;

    @UiThread
    public ChargeRecordActivity_ViewBinding(ChargeRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargeRecordActivity_ViewBinding(final ChargeRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.listview, "field 'listView' and method 'onItemClick'");
        // castView checks that the found view is a LoadMoreListView and fails with the quoted
        // field name if not.
        target.listView = Utils.castView(view, R.id.listview, "field 'listView'", LoadMoreListView.class);
        viewListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // The clicked view and row id are dropped, since onItemClick takes only the parent
                // and position.
                target.onItemClick(p0, p2);
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", AdapterEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taken into a local before this.target is nulled, so the activity's fields can still be
        // cleared.
        ChargeRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.emptyView = null;

        ((AdapterView<?>) viewListView).setOnItemClickListener(null);
        viewListView = null;
    }
}
