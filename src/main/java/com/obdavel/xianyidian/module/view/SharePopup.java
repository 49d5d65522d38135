/*
 * Builds a small popup with one text entry that closes it and calls the listener's onReport.
 * showAt drops it below an anchor view.
 */
package com.obdavel.xianyidian.module.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The station page's "more" menu under its tools button; its one entry reports an error in the
 * station's data.
 */
public class SharePopup {

    public interface OnShareActionListener {
        void onReport();
    }

    public final PopupWindow dialog;
    private OnShareActionListener listener;

    public SharePopup(Activity activity) {
        // 16 dp in pixels: at density 2 the entry gets 32 px at the sides and 16 px at top and
        // bottom.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        TextView report = new TextView(activity);
        report.setText("报错");
        report.setTextColor(Color.WHITE);
        report.setPadding(padding, padding / 2, padding, padding / 2);
        report.setOnClickListener(v -> onReportClick());
        // Focusable, so the popup takes focus and the back key closes it.
        dialog = new PopupWindow(report, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dialog.setBackgroundDrawable(new ColorDrawable(0xCC333333));
        // With a background set, a touch outside the popup closes it.
        dialog.setOutsideTouchable(true);
    }

    private void onReportClick() {
        // The popup is closed before the listener runs, so it is gone even if the listener opens
        // another screen.
        dialog.dismiss();
        if (listener != null) {
            listener.onReport();
        }
    }

    public void showAt(View anchor, Activity activity) {
        dialog.showAsDropDown(anchor);
    }

    public void setOnShareActionListener(OnShareActionListener listener) {
        this.listener = listener;
    }
}
