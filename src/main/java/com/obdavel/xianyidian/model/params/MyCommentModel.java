/*
 * Holds the user's comments. Each comment carries its site, pile, score, text, picture links,
 * counts and type.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCommentModel extends BaseData {
    private static final long serialVersionUID = 1311547715277633900L;
    public List<MyCommentInfo> lists;


    public static class MyCommentInfo implements Serializable {
        private static final long serialVersionUID = 112782693042500546L;
        public String com_id;
        public String com_label;
        public String pile_no;
        public int pile_type; //电桩类型：1--直流电 2--交流电
        public float score; //评论星级
        public String create_time;
        public String comment;
        public String site_name;
        public String site_id;
        public String site_pic;
        /**
         * Picture links for the comment; this may be null or empty.
         */
        public ArrayList<String> url;
        /**
         * The down and up counts are ints.
         */
        public int down;
        public int up;
        public int type; // 评论类型

    }
}
