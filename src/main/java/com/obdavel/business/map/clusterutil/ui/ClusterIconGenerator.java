/*
 * Adds a settable text size and a per-call bubble colour on top of the base generator's shared
 * view. The colour stays on the view for later calls.
 */
package com.obdavel.business.map.clusterutil.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

/**
 * An IconGenerator whose text size and bubble colour can be set.
 */
public class ClusterIconGenerator extends IconGenerator {
    private final Context context;

    public ClusterIconGenerator(Context context, int layoutRes) {
        this(context, layoutRes, 0);
    }

    /**
     * @param backgroundRes a drawable for the bubble, or 0 to keep the layout's own
     */
    public ClusterIconGenerator(Context context, int layoutRes, int backgroundRes) {
        super(context, layoutRes);
        this.context = context;
        if (backgroundRes != 0) {
            contentView.setBackgroundResource(backgroundRes);
        }
    }

    /** In sp. */
    public void setTextSize(float size) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /** An icon whose bubble takes the given colour resource. */
    public synchronized Bitmap makeIcon(String text, int colorRes) {
        int color = ContextCompat.getColor(context, colorRes);
        if (contentView.getBackground() != null) {
            // mutate gives this view its own drawable state, so the filter does not tint other
            // users of the same drawable. SRC_IN keeps the bubble's shape and fills it with the
            // colour.
            contentView.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            contentView.setBackgroundColor(color);
        }
        return makeIcon(text);
    }
}
