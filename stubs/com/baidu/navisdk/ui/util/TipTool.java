// Stand-in for the Baidu navigation SDK's TipTool (not served by any registry): shows a short tip.
package com.baidu.navisdk.ui.util;

import android.content.Context;
import android.widget.Toast;

public final class TipTool {
    private TipTool() {
    }

    public static void onCreateToastDialog(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
