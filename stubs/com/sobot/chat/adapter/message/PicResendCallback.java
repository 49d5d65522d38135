// Part of the stand-in for the Sobot chat SDK (not served by any registry): sends a picture again.
package com.sobot.chat.adapter.message;

class PicResendCallback implements ChatMessageAdapter.ResendCallback {
    private final ChatMessageAdapter adapter;
    private final String id;
    private final String filePath;

    PicResendCallback(ChatMessageAdapter adapter, int position, String filePath, String fileType, String id) {
        this.adapter = adapter;
        this.id = id;
        this.filePath = filePath;
    }

    @Override
    public void onResend() {
        ResendCallbacks.resend(adapter, id, filePath);
    }
}
