// Part of the stand-in for the Sobot chat SDK (not served by any registry): a message still sending after its time is
// marked as failed, so that it can be sent again.
package com.sobot.chat.adapter.message;

import android.os.Handler;
import android.os.Looper;

import com.sobot.chat.api.model.ZhiChiMessageBase;

import java.util.TimerTask;

class SendTimeoutTask extends TimerTask {
    private static final int FAILED = 0;
    private final ChatMessageAdapter adapter;
    private final int position;

    SendTimeoutTask(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (position < adapter.items.size()) {
                    ZhiChiMessageBase message = adapter.items.get(position);
                    if (message.getSendSuccessState() != 1) {
                        adapter.updateSendSuccess(message.getId(), FAILED, null);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
