/*
 * Base list adapter whose item views are inflated against the RecyclerView parent and bound with
 * ButterKnife to the adapter itself, so its annotated fields and inflatedView point into the most
 * recently created item view.
 */
package com.obdavel.xianyidian.presenter.ui.base.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BindingAdapter<T> extends BaseQuickAdapter<T, ItemViewHolder2>
{
    protected View inflatedView;

    public BindingAdapter(@LayoutRes int layoutResId, @Nullable List<T> data)
    {
        super(layoutResId, data);
    }

    // Inflates the item layout and binds this adapter's annotated views to it
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent)
    {
        // Passing parent with attachToRoot false keeps the root's XML layout params and leaves
        // attaching to the RecyclerView.
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        ButterKnife.bind(this, inflatedView);
        return inflatedView;
    }
}
