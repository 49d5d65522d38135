/*
 * Links the two @BindView fields of PurchaseCarModelActivity to the views with matching ids, and
 * sets them back to null on unbind. unbind may run only once per binding.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;

public class PurchaseCarModelActivity_ViewBinding implements Unbinder {
    private PurchaseCarModelActivity target;

    @UiThread
    public PurchaseCarModelActivity_ViewBinding(PurchaseCarModelActivity target) {
        // Uses the window's decor view as the search root, so the lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchaseCarModelActivity_ViewBinding(PurchaseCarModelActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws if the id is missing or the view has a different
        // type; the quoted field name appears in that error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", AdapterEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseCarModelActivity target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.emptyView = null;
    }
}
