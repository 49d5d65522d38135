/*
 * Checks the decor view's first child and returns it if it is already a SwipeBackLayout, so
 * repeated calls give the same layout. Otherwise it moves the content into a new SwipeBackLayout,
 * which takes the content's place.
 */
package com.obdavel.xianyidian.common.widget.swipeback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a screen its SwipeBackLayout, wrapping the screen's content in one on first use.
 */
public class SwipeBackHelper {

    private SwipeBackHelper() {
    }

    public static SwipeBackLayout getPage(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        if (content instanceof SwipeBackLayout) {
            return (SwipeBackLayout) content;
        }
        SwipeBackLayout page = new SwipeBackLayout(activity);
        // The content must leave the decor view before it can be added to another parent.
        decor.removeView(content);
        page.addView(content);
        decor.addView(page);
        return page;
    }
}
