// Stand-in for the Baidu navigation SDK's BNVoiceCornerView (not served by any registry): a rounded background view.
package com.baidu.navisdk.ui.routeguide.asr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BNVoiceCornerView extends View {
    public BNVoiceCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
