// Part of the stand-in for the Sobot chat SDK (not served by any registry): a long press on a message copies its text.
package com.sobot.chat.adapter.message;

import android.view.View;

import com.sobot.chat.api.model.ZhiChiMessageBase;

class MessageLongPressListener implements View.OnLongClickListener {
    private final ChatMessageAdapter adapter;
    private final int position;

    MessageLongPressListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (position >= adapter.items.size()) {
            return false;
        }
        ZhiChiMessageBase message = adapter.items.get(position);
        if (message.getAnswer() == null || message.getAnswer().getMsg() == null) {
            return false;
        }
        CopyTextClickListener.copy(adapter, android.text.Html.fromHtml(message.getAnswer().getMsg()).toString());
        return true;
    }
}
