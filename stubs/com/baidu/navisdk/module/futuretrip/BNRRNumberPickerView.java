// Stand-in for the Baidu navigation SDK's BNRRNumberPickerView (not served by any registry): a number picker.
package com.baidu.navisdk.module.futuretrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class BNRRNumberPickerView extends NumberPicker {
    public interface OnValueChangeListener {
        void onValueChange(BNRRNumberPickerView picker, int oldVal, int newVal);
    }

    public BNRRNumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
