/*
 * Holds one message and can also hold a list of child messages of the same type.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.ArrayList;

public class MessageModel extends BaseData {
    private static final long serialVersionUID = 1L;
    public String info;
    public String type;
    public String title;
    public String img_url;
    public String msg_id;
    /**
     * The list reuses MessageModel, so one class serves as both the wrapper and each entry.
     */
    public ArrayList<MessageModel> lists;
    public String create_time;
	public String url;
    public String receipt_id;//  发票ID

}
