/*
 * Builds its layout in code: a vertical root holds the title, the message and a button container
 * whose orientation depends on the style. Each button's click lambda captures its index, dismisses
 * the dialog and calls the callback. The Dialog is created after the views, and the lambdas reach
 * it through the field, which is set before any tap can happen. The setters return this for
 * chaining, and show must be called to display the dialog.
 */
package com.obdavel.xianyidian.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog of an optional title and message over buttons: first the destructive items (red),
 * then the other items, then the cancel button. A tap closes it and reports the button to the
 * callback with the dialog itself: the items by their index in that order from 0, cancel as -1.
 * Closing it with back or outside reports nothing. ActionSheet style sits at the bottom; Alert
 * sits in the middle, with cancel and a single item side by side.
 */
public class ActionSheetDialog {

    public enum DialogStyle {
        ActionSheet, Alert
    }

    private final Dialog dialog;
    private final TextView messageView;
    private final IndexedResultCallback callback;

    public ActionSheetDialog(String title, String message, String cancel, String[] destructiveItems,
                             String[] otherItems, Context context, DialogStyle style, IndexedResultCallback callback) {
        this.callback = callback;
        // Density as a whole number: 2.75 becomes 2 and 1.5 becomes 1. Every size below is a
        // multiple of it.
        int dp = (int) context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(16 * dp, 8 * dp, 16 * dp, 8 * dp);

        TextView titleView = addText(root, title, 0xFF333333);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // Kept in a field so setMessageGravity can change it after construction.
        messageView = addText(root, message, 0xFF666666);

        // Null arrays count as empty, so either list can be left out.
        String[] destructive = destructiveItems == null ? new String[0] : destructiveItems;
        String[] others = otherItems == null ? new String[0] : otherItems;
        int itemCount = destructive.length + others.length;
        LinearLayout buttons = new LinearLayout(context);
        // Buttons sit side by side only in the Alert style with a cancel button and exactly one
        // item; otherwise they stack.
        boolean sideBySide = style == DialogStyle.Alert && cancel != null && itemCount == 1;
        buttons.setOrientation(sideBySide ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (sideBySide) {
            // In the row, cancel comes first, on the left, ahead of the single item.
            addButton(buttons, cancel, -1, 0xFF666666, 44 * dp);
        }
        for (int i = 0; i < itemCount; i++) {
            // Indices run across both lists: with 1 destructive item and 2 other items, the
            // destructive one is 0 and the others are 1 and 2.
            boolean isDestructive = i < destructive.length;
            addButton(buttons, isDestructive ? destructive[i] : others[i - destructive.length], i,
                    isDestructive ? 0xFFE53935 : 0xFF1FB58A, 44 * dp);
        }
        // Stacked layouts put cancel last; a null cancel adds no cancel button at all.
        if (cancel != null && !sideBySide) {
            addButton(buttons, cancel, -1, 0xFF666666, 44 * dp);
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // Alert keeps the Dialog's default centred placement and width.
        if (style == DialogStyle.ActionSheet) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView addText(LinearLayout parent, String text, int color) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 8 * (int) parent.getResources().getDisplayMetrics().density, 0, 0);
        // Empty or null text hides the view, so a dialog without a title or message leaves no gap
        // for it.
        view.setVisibility(TextUtils.isEmpty(text) ? TextView.GONE : TextView.VISIBLE);
        parent.addView(view);
        return view;
    }

    private void addButton(LinearLayout parent, String text, final int index, int color, int height) {
        TextView button = new TextView(parent.getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        // Dismisses before calling back, so the callback runs with this dialog already closing.
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onIndexedResult(this, index);
            }
        });
        boolean row = parent.getOrientation() == LinearLayout.HORIZONTAL;
        // In a row each button gets width 0 and weight 1, so two buttons split the width equally;
        // stacked buttons fill the width.
        parent.addView(button, new LinearLayout.LayoutParams(row ? 0 : ViewGroup.LayoutParams.MATCH_PARENT, height, row ? 1 : 0));
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * A Gravity value for the message, e.g. 3 (LEFT) for a long text.
     */
    public ActionSheetDialog setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    /**
     * Another name for setMessageGravity.
     */
    public ActionSheetDialog setMode(int gravity) {
        return setMessageGravity(gravity);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
