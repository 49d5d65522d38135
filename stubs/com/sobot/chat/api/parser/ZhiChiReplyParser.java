// Stand-in for the Sobot chat SDK's ZhiChiReplyParser (not served by any registry): reads a reply's JSON.
package com.sobot.chat.api.parser;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sobot.chat.api.model.ZhiChiReplyAnswer;

public final class ZhiChiReplyParser {
    private ZhiChiReplyParser() {
    }

    public static ZhiChiReplyAnswer parseReplyAnswer(String json) {
        try {
            return new Gson().fromJson(json, ZhiChiReplyAnswer.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
