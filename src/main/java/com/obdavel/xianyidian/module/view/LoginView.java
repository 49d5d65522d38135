/*
 * Inflates widget_login_view into itself in the constructor that layout inflation uses, so the
 * login layout's views are children of this RelativeLayout.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obdavel.xianyidian.R;

/**
 * Shown on the charge tab to a visitor who has not logged in; its login_button is bound by the screen.
 */
public class LoginView extends RelativeLayout {

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.widget_login_view, this);
    }
}
