// Part of the stand-in for the Sobot chat SDK (not served by any registry): sends the link of the goods being asked
// about into the chat.
package com.sobot.chat.adapter.message;

import android.view.View;

import com.sobot.chat.activity.SobotChatActivity;

class ConsultingUrlClickListener implements View.OnClickListener {
    private final ChatMessageAdapter adapter;
    private final String url;

    ConsultingUrlClickListener(ChatMessageAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        if (adapter.context instanceof SobotChatActivity) {
            ((SobotChatActivity) adapter.context).sendMessage(url, 0, 0, "");
        }
    }
}
