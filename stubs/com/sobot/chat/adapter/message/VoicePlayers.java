// Part of the stand-in for the Sobot chat SDK (not served by any registry): what the voice listeners share.
package com.sobot.chat.adapter.message;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

final class VoicePlayers {
    /** Who sent a voice message, as ChatMessageAdapter.playVoice counts it. */
    static final int RECEIVED = 0;
    static final int SENT = 1;

    private VoicePlayers() {
    }

    static void play(ChatMessageAdapter adapter, int position, String uri, ImageView icon, int sender) {
        AnimationDrawable animation = icon != null && icon.getDrawable() instanceof AnimationDrawable
                ? (AnimationDrawable) icon.getDrawable() : null;
        if (animation != null) {
            animation.start();
        }
        adapter.playVoice(position, uri, animation, icon, sender, position, sender);
    }
}
