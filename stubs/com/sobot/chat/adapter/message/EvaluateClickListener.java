// Part of the stand-in for the Sobot chat SDK (not served by any registry): marks a chat as rated.
package com.sobot.chat.adapter.message;

import android.view.View;

class EvaluateClickListener implements View.OnClickListener {
    private final ChatMessageAdapter adapter;
    private final int position;

    EvaluateClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.getItem(position);
    }
}
