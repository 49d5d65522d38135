// Stand-in for the Sobot chat SDK's SobotChatActivity (not served by any registry): the SDK's chat screen. Sobot's
// customer-service server can't be had here, so the screen is never opened (see SobotApi); this keeps what the
// chat adapter (ChatMessageAdapter) calls on it: the input view and sending a message, which no server can take.
package com.sobot.chat.activity;

import android.app.Activity;
import android.widget.EditText;

import com.sobot.chat.utils.LogUtils;

public class SobotChatActivity extends Activity {
    public EditText inputView;

    public void resetInput(EditText input) {
        if (input != null) {
            input.setText("");
        }
    }

    /**
     * Only logs the content, where the SDK's chat screen sends it.
     */
    public void sendMessage(String content, int type, int questionFlag, String docId) {
        LogUtils.i("no customer-service server to send to: " + content);
    }
}
