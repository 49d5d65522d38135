/*
 * Lets callers look up views without writing a cast.
 */
package com.obdavel.xianyidian.common.util;

import android.view.View;

/**
 * Looks up a child view by id, typed by the caller.
 */
public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        // The cast is unchecked, so the wrong type throws ClassCastException at the caller's
        // assignment rather than here; an id that is not found gives null.
        return (T) view.findViewById(id);
    }

    public static View findView(View view, int id) {
        return view.findViewById(id);
    }
}
