// Stand-in for the Sobot chat SDK's RoundProgressBar (not served by any registry): a round upload progress view.
package com.sobot.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundProgressBar extends ProgressBar {
    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
