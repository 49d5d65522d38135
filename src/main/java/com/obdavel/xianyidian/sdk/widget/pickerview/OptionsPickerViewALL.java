/*
 * Adds nothing to OptionsPickerView; it only gives the picker a separate type over the same item
 * type.
 */
package com.obdavel.xianyidian.sdk.widget.pickerview;

import android.content.Context;

/**
 * The picker of the full area list (invoice address); it works as OptionsPickerView.
 */
public class OptionsPickerViewALL<T> extends OptionsPickerView<T> {

    public OptionsPickerViewALL(Context context) {
        super(context);
    }
}
