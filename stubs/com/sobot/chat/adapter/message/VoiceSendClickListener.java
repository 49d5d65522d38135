// Part of the stand-in for the Sobot chat SDK (not served by any registry): plays a voice message that the user sent.
package com.sobot.chat.adapter.message;

import android.view.View;

class VoiceSendClickListener implements View.OnClickListener {
    private final ChatMessageAdapter adapter;
    private final ChatMessageAdapter.VoiceViewHolder holder;
    private final int position;
    private final String voiceUrl;

    VoiceSendClickListener(ChatMessageAdapter adapter, ChatMessageAdapter.VoiceViewHolder holder, int position, String voiceUrl) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.voiceUrl = voiceUrl;
    }

    @Override
    public void onClick(View v) {
        VoicePlayers.play(adapter, position, voiceUrl, holder.voiceIcon, VoicePlayers.SENT);
    }
}
