// Part of the stand-in for the Sobot chat SDK (not served by any registry): copies a message's text.
package com.sobot.chat.adapter.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

class CopyTextClickListener implements View.OnClickListener {
    private final ChatMessageAdapter adapter;
    private final String content;
    private final PopupWindow pop;

    CopyTextClickListener(ChatMessageAdapter adapter, String content, PopupWindow pop) {
        this.adapter = adapter;
        this.content = content;
        this.pop = pop;
    }

    static void copy(ChatMessageAdapter adapter, String content) {
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("sobot", content));
        adapter.showToast("已复制", Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        copy(adapter, content);
        if (pop != null) {
            pop.dismiss();
        }
    }
}
