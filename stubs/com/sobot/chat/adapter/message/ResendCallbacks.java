// Part of the stand-in for the Sobot chat SDK (not served by any registry): sending a failed message again goes through
// the chat screen, as ChatMessageAdapter.resendTextMessage does.
package com.sobot.chat.adapter.message;

final class ResendCallbacks {
    private ResendCallbacks() {
    }

    static void resend(ChatMessageAdapter adapter, String id, String content) {
        adapter.resendTextMessage(adapter.context, id, content, true);
    }
}
