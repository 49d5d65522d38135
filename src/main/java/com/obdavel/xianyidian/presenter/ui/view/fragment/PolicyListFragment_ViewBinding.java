/*
 * Attaches a PolicyListFragment to its inflated views. The constructor finds four views by id and
 * stores them in the fragment's fields, and unbind clears those fields again. No click listeners
 * are set here.
 */
package com.obdavel.xianyidian.presenter.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;

public class PolicyListFragment_ViewBinding implements Unbinder {
    private PolicyListFragment fragment;

    @UiThread
    public PolicyListFragment_ViewBinding(PolicyListFragment target, View source) {
        fragment = target;

        // Each lookup throws if the id is absent or the view has another type. The field name
        // given here appears in the message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", AVLoadingIndicatorView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", AdapterEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PolicyListFragment target = fragment;
        // A second call to unbind throws, because fragment was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLoadingLayout = null;
        target.emptyView = null;
    }
}
