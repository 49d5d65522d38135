/*
 * A Dialog whose whole layout is built in the constructor: a title, one text view for the invoice
 * summary and two equal-width buttons. setInvoiceInfo fills the summary and should be called
 * before show. The confirm lambda reads the listener field only when tapped, so
 * setOnConfirmListener works at any time before the tap.
 */
package com.obdavel.xianyidian.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the invoice about to be requested (company, receiver, address, amount and postage) for
 * a last check; 确认提交 closes it and tells the listener, 返回修改 only closes it.
 */
public class SubmitInvoiceDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final TextView infoView;
    /**
     * Read when confirm is tapped, so it can be set after construction.
     */
    private OnConfirmListener onConfirmListener;

    public SubmitInvoiceDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Density as a whole number; every padding below is a multiple of it.
        int dp = (int) context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(16 * dp, 16 * dp, 16 * dp, 8 * dp);
        TextView title = new TextView(context);
        title.setText("确认发票信息");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        infoView = new TextView(context);
        infoView.setPadding(0, 12 * dp, 0, 12 * dp);
        root.addView(infoView);
        LinearLayout buttons = new LinearLayout(context);
        Button back = new Button(context);
        back.setText("返回修改");
        // Back only dismisses and notifies no one.
        back.setOnClickListener(v -> dismiss());
        Button confirm = new Button(context);
        confirm.setText("确认提交");
        confirm.setOnClickListener(v -> {
            // The dialog is closed before the listener runs.
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
        // Width 0 with weight 1 for each button splits the row in half.
        buttons.addView(back, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * postMoney is the amount from which postage is free; below it the receiver pays postage.
     */
    public void setInvoiceInfo(String company, String receiver, String telephone, String province, String city,
                               String district, String address, float totalPrice, int postage, int postMoney) {
        // Parts are joined exactly as given, so a null part shows as "null", and the amount prints
        // as a float, for example 120.0元. Postage is shown when totalPrice is below postMoney:
        // with postMoney 100, an amount of 80 shows postage paid on delivery, while 100 shows free
        // postage.
        infoView.setText("发票抬头：" + company
                + "\n收件人：" + receiver + "  " + telephone
                + "\n地址：" + province + city + district + address
                + "\n发票金额：" + totalPrice + "元"
                + (totalPrice < postMoney ? "\n邮费：" + postage + "元（到付）" : "\n邮费：包邮"));
    }

    /**
     * Replaces any earlier listener; with null, confirm only closes the dialog.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
    }
}
