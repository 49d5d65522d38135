// Part of the stand-in for the Sobot chat SDK (not served by any registry): the resend dialog's answer.
package com.sobot.chat.adapter.message;

import com.sobot.chat.widget.ReSendDialog;

class DialogResendCallback implements ReSendDialog.OnResendListener {
    private final ChatMessageAdapter.ResendCallback callback;
    private final ReSendDialog dialog;

    DialogResendCallback(ChatMessageAdapter adapter, ChatMessageAdapter.ResendCallback callback, ReSendDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onResend() {
        callback.onResend();
        dialog.dismiss();
    }
}
