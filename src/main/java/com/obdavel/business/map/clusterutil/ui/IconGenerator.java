/*
 * The layout is inflated once and the same view is reused for every icon, which is why makeIcon is
 * synchronised. Each call returns a new bitmap at the view's natural size.
 */
package com.obdavel.business.map.clusterutil.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Draws marker icons from a layout: the text goes into the layout's first TextView, and the laid-out view is drawn
 * into a bitmap.
 */
public class IconGenerator {
    protected final View contentView;
    protected final TextView textView;

    public IconGenerator(Context context, int layoutRes) {
        // A throwaway FrameLayout parent lets the root's layout parameters be read, and false
        // keeps the view unattached.
        contentView = LayoutInflater.from(context).inflate(layoutRes, new FrameLayout(context), false);
        textView = findText(contentView);
    }

    /**
     * Searches depth-first in child order, starting with the root itself. It returns null when the
     * layout has no TextView, and text is then ignored.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public synchronized Bitmap makeIcon(String text) {
        if (textView != null) {
            textView.setText(text);
        }
        // UNSPECIFIED lets the view take whatever size its content needs.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(unspecified, unspecified);
        // Each side is at least 1 pixel, since a bitmap cannot be created with a zero size.
        int width = Math.max(1, contentView.getMeasuredWidth());
        int height = Math.max(1, contentView.getMeasuredHeight());
        contentView.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        contentView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
