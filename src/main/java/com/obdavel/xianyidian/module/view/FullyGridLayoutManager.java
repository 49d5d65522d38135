/*
 * Adds nothing to GridLayoutManager: its one constructor passes context, span count, orientation
 * and the reverse flag straight through.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that takes the full height of its rows when wrapped in a scrolling parent; the support
 * library's grid measures itself that way (auto-measure), so this only names it.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
