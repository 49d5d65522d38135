/*
 * Subclasses supply the title count and build each title view, and CommonNavigator calls
 * getTitleView once per index in setAdapter. createTitleView is a helper that makes a centred text
 * title.
 */
package com.obdavel.common.widget.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obdavel.xianyidian.R;

/**
 * Makes the title views of a CommonNavigator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract View getTitleView(Context context, int index);

    /**
     * A plain title: grey, in the app colour while selected.
     */
    protected TextView createTitleView(Context context, CharSequence text, View.OnClickListener onClick) {
        TextView title = new TextView(context);
        title.setText(text);
        title.setGravity(Gravity.CENTER);
        // The selected state comes first because the list uses the first matching state set and
        // the empty set matches anything; in reverse order the title would always be grey.
        title.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(context, R.color.colorPrimary), 0xFF666666}));
        title.setOnClickListener(onClick);
        return title;
    }
}
