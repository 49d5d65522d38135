// Stand-in for the Baidu navigation SDK's BNLinearLayout (not served by any registry): the SDK's LinearLayout.
package com.baidu.navisdk.module.routeresultbase.view.support.widgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BNLinearLayout extends LinearLayout {
    public BNLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BNLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
