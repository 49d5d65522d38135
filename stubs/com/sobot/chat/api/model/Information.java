// Stand-in for the Sobot chat SDK's Information (not served by any registry): who asks for customer service, and
// how the chat looks.
package com.sobot.chat.api.model;

import java.io.Serializable;

public class Information implements Serializable {
    private String sysNum;
    private String color;
    private int initModeType;
    private String uname;
    private String phone;
    private String face;

    public void setSysNum(String sysNum) {
        this.sysNum = sysNum;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setInitModeType(int initModeType) {
        this.initModeType = initModeType;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUname() {
        return uname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFace(String face) {
        this.face = face;
    }
}
