/*
 * Swaps views in and out of one slot of a parent: the constructor records the target's parent,
 * index and layout params, and showLayout removes whatever fills the slot and adds the new view at
 * that index.
 */
package com.obdavel.xianyidian.sdk.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view that other views can stand in for: showLayout puts a view in the target's place in its
 * parent (same index and layout params), restoreView puts the target back. The target must
 * already have a parent.
 */
public class DetailViewTarget {

    private final View view;
    private final ViewGroup parent;
    private final int index;
    private final ViewGroup.LayoutParams params;
    private View current;

    public DetailViewTarget(View view) {
        this.view = view;
        // Fails at once when the view has no parent.
        parent = (ViewGroup) view.getParent();
        index = parent.indexOfChild(view);
        params = view.getLayoutParams();
        current = view;
    }

    public View getView() {
        return view;
    }

    public void showLayout(View layout) {
        // Showing the current view again does nothing.
        if (layout == current) {
            return;
        }
        parent.removeView(current);
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        // Every view put here gets the same params object, so a change to it through one view
        // reaches the others.
        parent.addView(layout, index, params);
        current = layout;
    }

    public void restoreView() {
        showLayout(view);
    }
}
