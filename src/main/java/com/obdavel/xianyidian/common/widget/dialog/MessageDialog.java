/*
 * Lets callers pass a DialogButtonListener where ActionSheetDialog takes its own callback type.
 */
package com.obdavel.xianyidian.common.widget.dialog;

import android.content.Context;

/**
 * An ActionSheetDialog that reports to a DialogButtonListener.
 */
public class MessageDialog extends ActionSheetDialog {

    public MessageDialog(String title, String message, String cancel, String[] destructiveItems, String[] otherItems,
                         Context context, DialogStyle style, DialogButtonListener listener) {
        // The method reference adapts one callback type to the other; a null listener stays null,
        // so taps only close the dialog.
        super(title, message, cancel, destructiveItems, otherItems, context, style,
                listener == null ? null : listener::onButtonClick);
    }
}
