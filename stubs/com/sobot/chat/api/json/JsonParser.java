// Stand-in for the Sobot chat SDK's JsonParser (not served by any registry): reads a pushed message's JSON.
package com.sobot.chat.api.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sobot.chat.api.model.ZhiChiPushMessage;

public final class JsonParser {
    private JsonParser() {
    }

    public static ZhiChiPushMessage parsePushMessage(String json) {
        try {
            return new Gson().fromJson(json, ZhiChiPushMessage.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
