// Part of the stand-in for the Sobot chat SDK (not served by any registry): sends a voice message again.
package com.sobot.chat.adapter.message;

class VoiceResendCallback implements ChatMessageAdapter.ResendCallback {
    private final ChatMessageAdapter adapter;
    private final String id;
    private final String fileUri;

    VoiceResendCallback(ChatMessageAdapter adapter, int position, String id, String fileUri) {
        this.adapter = adapter;
        this.id = id;
        this.fileUri = fileUri;
    }

    @Override
    public void onResend() {
        ResendCallbacks.resend(adapter, id, fileUri);
    }
}
