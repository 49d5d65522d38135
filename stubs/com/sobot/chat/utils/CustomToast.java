// Stand-in for the Sobot chat SDK's CustomToast (not served by any registry): a toast shown for a given time.
package com.sobot.chat.utils;

import android.content.Context;
import android.widget.Toast;

public final class CustomToast {
    private final Toast toast;

    private CustomToast(Toast toast) {
        this.toast = toast;
    }

    /** The toast lasts the Toast length that the caller asks for. */
    public static CustomToast makeText(Context context, String text, int durationMillis, int length) {
        return new CustomToast(Toast.makeText(context, text, length));
    }

    public void display() {
        toast.show();
    }

    public void dismiss() {
        toast.cancel();
    }
}
