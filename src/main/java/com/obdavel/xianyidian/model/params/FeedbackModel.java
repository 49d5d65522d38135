/*
 * Carries a feedback submission: images, two codes, content, type and name.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.List;

public class FeedbackModel extends BaseData {
    public List<String> image;
    public String p_code;
    public String s_code;
    public String content;
    public String type;
    public String name;
}
