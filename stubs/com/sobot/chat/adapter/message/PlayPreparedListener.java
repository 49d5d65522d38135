// Part of the stand-in for the Sobot chat SDK (not served by any registry): starts a voice once it is ready.
package com.sobot.chat.adapter.message;

import android.media.MediaPlayer;

class PlayPreparedListener implements MediaPlayer.OnPreparedListener {
    PlayPreparedListener(ChatMessageAdapter adapter) {
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
    }
}
