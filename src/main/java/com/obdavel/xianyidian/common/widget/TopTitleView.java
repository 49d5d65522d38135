/*
 * Gives TitleBarView two extra method names that forward to its own setters.
 */
package com.obdavel.xianyidian.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.obdavel.xianyidian.presenter.widget.TitleBarView;

/**
 * The title bar of the older screens (YdBaseActivity), a TitleBarView under their names.
 */
public class TopTitleView extends TitleBarView {

    public TopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBackClickLitener(OnClickListener listener) {
        // Use the name as it is spelled; it only forwards to setOnBackClickListener.
        setOnBackClickListener(listener);
    }

    public void setRightButton(String text, OnClickListener listener) {
        // setRightText returns an object whose setRightClickListener receives the listener, so the
        // text and the click handler are set in one chain.
        setRightText(text).setRightClickListener(listener);
    }
}
