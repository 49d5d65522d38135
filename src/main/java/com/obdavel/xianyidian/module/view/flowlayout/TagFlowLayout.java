/*
 * Connects a TagAdapter to FlowLayout: setAdapter registers refresh as the adapter's change
 * callback and runs it once. Each refresh drops every child and asks the adapter for a fresh view
 * per item. Taps are only reported to the listener; the adapter's selection is not changed here.
 */
package com.obdavel.xianyidian.module.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of the views that a TagAdapter makes, rebuilt whenever the adapter's data changes.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::refresh);
        refresh();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void refresh() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // i changes each pass and cannot be captured, so position holds this pass's value for
            // the tap handler.
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }
}
