/*
 * Multi-type list adapter, which picks a layout per item through MultiItemEntity, that makes every
 * inflated item root fill the list's width and wrap its content height.
 */
package com.obdavel.xianyidian.presenter.ui.base.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class FullWidthAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, ItemViewHolder2> {

    public FullWidthAdapter(@Nullable List<T> data) {
        super(data);
    }

    // Inflates the item layout with full-width, wrap-content layout params
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflating with a null parent drops the root's XML layout params, so the params set below
        // are the only ones the item carries.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(param);
        return view;
    }



}
