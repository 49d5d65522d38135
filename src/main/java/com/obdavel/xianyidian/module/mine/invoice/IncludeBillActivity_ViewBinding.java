/*
 * Binds IncludeBillActivity's four view fields to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType throws when a view is missing or of the wrong type, naming the field in
 * its message.
 */
package com.obdavel.xianyidian.module.mine.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.presenter.widget.TitleBarView;

public class IncludeBillActivity_ViewBinding implements Unbinder {
    private IncludeBillActivity target;

    @UiThread
    public IncludeBillActivity_ViewBinding(IncludeBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncludeBillActivity_ViewBinding(IncludeBillActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LoadMoreListView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncludeBillActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind hits the check above.
        this.target = null;
        target.titleBar = null;
        target.listview = null;
        target.icon = null;
        target.tip = null;
    }
}
