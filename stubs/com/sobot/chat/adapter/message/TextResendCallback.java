// Part of the stand-in for the Sobot chat SDK (not served by any registry): sends a text message again.
package com.sobot.chat.adapter.message;

class TextResendCallback implements ChatMessageAdapter.ResendCallback {
    private final ChatMessageAdapter adapter;
    private final String id;
    private final String msg;

    TextResendCallback(ChatMessageAdapter adapter, String id, String msg, boolean isReceivedMsg) {
        this.adapter = adapter;
        this.id = id;
        this.msg = msg;
    }

    @Override
    public void onResend() {
        ResendCallbacks.resend(adapter, id, msg);
    }
}
