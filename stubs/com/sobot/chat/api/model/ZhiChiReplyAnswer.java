// Stand-in for the Sobot chat SDK's ZhiChiReplyAnswer (not served by any registry): the content of a chat message.
package com.sobot.chat.api.model;

import java.io.Serializable;

/**
 * Unlike the Sobot SDK's class, only msg has a setter; other fields come from parsed JSON.
 */
public class ZhiChiReplyAnswer implements Serializable {
    private String duration;
    private String id;
    private String msg;
    private String msgType;
    private int remindType;
    private String richmoreurl;
    private String richpricurl;
    private boolean hasGreyBackColor;

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgType() {
        return msgType;
    }

    public int getRemindType() {
        return remindType;
    }

    public String getRichmoreurl() {
        return richmoreurl;
    }

    public String getRichpricurl() {
        return richpricurl;
    }

    public boolean isHasGreyBackColor() {
        return hasGreyBackColor;
    }
}
