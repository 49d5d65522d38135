// Part of the stand-in for the Sobot chat SDK (not served by any registry): plays the voice of a robot's message.
package com.sobot.chat.adapter.message;

import android.view.View;

class MessageVoiceClickListener implements View.OnClickListener {
    private final ChatMessageAdapter adapter;
    private final ChatMessageAdapter.MessageViewHolder holder;
    private final String voiceUrl;
    private final int position;

    MessageVoiceClickListener(ChatMessageAdapter adapter, ChatMessageAdapter.MessageViewHolder holder, String voiceUrl, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.voiceUrl = voiceUrl;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VoicePlayers.play(adapter, position, voiceUrl, holder.audioPicture, VoicePlayers.RECEIVED);
    }
}
