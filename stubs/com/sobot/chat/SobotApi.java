// Stand-in for the Sobot chat SDK's SobotApi (not served by any registry). Sobot's customer-service server can't be
// had here, so this is a plain stand-in: the chat channel needs no set-up, and asking for a chat tells the user,
// by name, that online customer service can't be reached.
package com.sobot.chat;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.sobot.chat.api.model.Information;

public final class SobotApi {
    private SobotApi() {
    }

    public static void initSobotChannel(Context context) {
    }

    /**
     * Only shows a toast; the SDK's startSobotChat opens its chat screen instead.
     */
    public static void startSobotChat(Context context, Information information) {
        String name = information == null || TextUtils.isEmpty(information.getUname()) ? "" : information.getUname() + "，";
        Toast.makeText(context, name + "在线客服暂时无法连接", Toast.LENGTH_LONG).show();
    }
}
