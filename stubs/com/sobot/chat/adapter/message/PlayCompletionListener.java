// Part of the stand-in for the Sobot chat SDK (not served by any registry): when a voice ends, stops its animation and
// puts its still icon back.
package com.sobot.chat.adapter.message;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.sobot.chat.utils.ResourceUtils;

class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    private final ChatMessageAdapter adapter;
    private final int position;
    private final AnimationDrawable animation;
    private final int sender;
    private final ImageView icon;

    PlayCompletionListener(ChatMessageAdapter adapter, int position, AnimationDrawable animation, int sender, ImageView icon) {
        this.adapter = adapter;
        this.position = position;
        this.animation = animation;
        this.sender = sender;
        this.icon = icon;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if (animation != null) {
            animation.stop();
        }
        if (icon != null) {
            String still = sender == VoicePlayers.SENT ? "sobot_pop_voice_send_anime_3" : "sobot_pop_voice_receive_anime_3";
            icon.setImageResource(ResourceUtils.getIdByName(adapter.context, "drawable", still));
        }
        if (position < adapter.items.size()) {
            adapter.items.get(position).setVoideIsPlaying(false);
        }
    }
}
