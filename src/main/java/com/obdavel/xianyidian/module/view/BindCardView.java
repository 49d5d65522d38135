/*
 * A RelativeLayout that inflates widget_bind_card_view into itself when built, so that layout's
 * views become its own children; its one constructor is the one layout inflation calls.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obdavel.xianyidian.R;

/**
 * Shown on the charge tab to a user with no payment way bound; its bind_button is bound by the screen.
 */
public class BindCardView extends RelativeLayout {

    public BindCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.widget_bind_card_view, this);
    }
}
