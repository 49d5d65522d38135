// Part of the stand-in for the Sobot chat SDK (not served by any registry): plays a voice message from its file under
// the record folder when it is there, else from its url.
package com.sobot.chat.adapter.message;

import android.view.View;

import java.io.File;

class VoiceFileClickListener implements View.OnClickListener {
    private final ChatMessageAdapter adapter;
    private final ChatMessageAdapter.VoiceViewHolder holder;
    private final String fileName;
    private final String voiceUrl;
    private final int position;

    VoiceFileClickListener(ChatMessageAdapter adapter, ChatMessageAdapter.VoiceViewHolder holder, String message,
                           String fileName, String voiceUrl, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.fileName = fileName;
        this.voiceUrl = voiceUrl;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        File file = new File(ChatMessageAdapter.RECORD_PATH + fileName);
        VoicePlayers.play(adapter, position, file.isFile() ? file.getPath() : voiceUrl, holder.voiceIcon, VoicePlayers.SENT);
    }
}
