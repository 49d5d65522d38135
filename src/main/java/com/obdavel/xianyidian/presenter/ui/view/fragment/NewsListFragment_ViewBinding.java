/*
 * Connects a NewsListFragment to its inflated views. The constructor looks up three views by id,
 * stores them in the fragment's fields, and sends clicks on the empty view to onRetryClock. unbind
 * undoes both and may be called only once.
 */
package com.obdavel.xianyidian.presenter.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.common.widget.drager.DragContainer;
import com.obdavel.xianyidian.R;

public class NewsListFragment_ViewBinding implements Unbinder {
    private NewsListFragment fragment;
    private View clickableView;

    @UiThread
    public NewsListFragment_ViewBinding(final NewsListFragment target, View source) {
        fragment = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. Its
        // message names the field given here.
        target.dragContainer = Utils.findRequiredViewAsType(source, R.id.drag_container, "field 'dragContainer'", DragContainer.class);
        target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.view_news_recycler, "field 'newsRecyclerView'", RecyclerView.class);
        // The empty view is both a field and a click target, so it is looked up once and then cast
        // to ImageView.
        View view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onRetryClock'");
        target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", ImageView.class);
        // Kept so that unbind can remove the click listener afterwards.
        clickableView = view;
        // The debouncing listener drops clicks that come right after one another, so a quick
        // double tap starts one fetch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRetryClock();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListFragment target = fragment;
        // A second call to unbind throws, because fragment was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        target.dragContainer = null;
        target.newsRecyclerView = null;
        target.emptyView = null;

        // Removes the listener so the view no longer refers to the fragment through it.
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
