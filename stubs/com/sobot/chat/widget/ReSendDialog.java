// Stand-in for the Sobot chat SDK's ReSendDialog (not served by any registry): asks whether to send a failed
// message again.
package com.sobot.chat.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ReSendDialog extends Dialog {

    public interface OnResendListener {
        void onResend();
    }

    private OnResendListener resendListener;

    public ReSendDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView question = new TextView(context);
        question.setText("重新发送该消息？");
        root.addView(question);
        Button resend = new Button(context);
        resend.setText("重发");
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resendListener != null) {
                    resendListener.onResend();
                }
            }
        });
        root.addView(resend);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);
    }

    public void setResendListener(OnResendListener listener) {
        resendListener = listener;
    }
}
