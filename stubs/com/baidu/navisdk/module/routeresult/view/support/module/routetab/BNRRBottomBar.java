// Stand-in for the Baidu navigation SDK's BNRRBottomBar (not served by any registry): the route result page's bottom bar of buttons.
package com.baidu.navisdk.module.routeresult.view.support.module.routetab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BNRRBottomBar extends LinearLayout {
    public interface BarButtonClickListener {
        void onClick(int which);
    }

    private BarButtonClickListener listener;

    public BNRRBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBtnClickListener(BarButtonClickListener listener) {
        this.listener = listener;
    }
}
