/*
 * Holds a list of notice messages, each with text, a title, a time, a link and a message id.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class NoticeMessagesModel extends BaseData {
    public List<NoticeMsg> lists;

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape.
     */
    public static class NoticeMsg implements Serializable {
        public String info;
        public String title;
        public String create_time;
        public String url;
        public String msg_id;
    }
}
