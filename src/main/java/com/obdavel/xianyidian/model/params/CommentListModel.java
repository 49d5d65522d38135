/*
 * Holds a list of comments and a total count. The count is carried separately and need not match
 * the list size.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：评论列表
 */
public class CommentListModel extends BaseData {
    private static final long serialVersionUID = 4417453950574140475L;
    public List<CommentInfo> comment;
    public int total_num; //评论总数

    public static class CommentInfo implements Serializable {
        private static final long serialVersionUID = -6329825109377225779L;
        public String pile_id;
        public String nick_name; //用户名称
        public String head; //头像
        public String tag; //标签
        public String showname; //车牌
        public String comment; //评论
        /**
         * The timestamp is a string, so it must be parsed before it is formatted.
         */
        public String public_time; //发表时间(时间戳)
        public String pile_name; //电桩名称
        public float score; //评论分数
    }
}
