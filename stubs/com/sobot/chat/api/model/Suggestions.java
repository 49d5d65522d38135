// Stand-in for the Sobot chat SDK's Suggestions (not served by any registry): a question that the chat robot suggests.
package com.sobot.chat.api.model;

import java.io.Serializable;

public class Suggestions implements Serializable {
    private String docId;
    private String question;

    public String getDocId() {
        return docId;
    }

    public String getQuestion() {
        return question;
    }
}
