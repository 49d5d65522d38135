// Stand-in for the Sobot chat SDK's AudioPlayer (not served by any registry): the one player of voice messages.
package com.sobot.chat.utils;

import android.media.MediaPlayer;

public final class AudioPlayer {
    private static MediaPlayer player;

    private AudioPlayer() {
    }

    public static synchronized MediaPlayer getPlayer() {
        if (player == null) {
            player = new MediaPlayer();
        }
        return player;
    }

    public static synchronized boolean isPlayerPlaying() {
        return player != null && player.isPlaying();
    }

    public static synchronized void stopPlayer() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
        }
    }
}
