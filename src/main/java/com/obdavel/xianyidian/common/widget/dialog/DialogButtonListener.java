/*
 * The callback type that MessageDialog adapts into ActionSheetDialog's indexed callback.
 */
package com.obdavel.xianyidian.common.widget.dialog;

/**
 * Told which button of a MessageDialog was tapped: the items by index from 0, cancel as -1.
 */
public interface DialogButtonListener {
    /**
     * dialog is the tapped dialog itself, passed as an Object.
     */
    void onButtonClick(Object dialog, int which);
}
