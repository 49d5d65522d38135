/*
 * Holds a list of community entries. Each entry has names, an address and a list of quality
 * strings.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * describe: 安居小区信息接口
 */

public class CommunityModel extends BaseData {

    private static final long serialVersionUID = 1L;

    public List<CommunityItemModel> lists;




    /**
     * describe: 安居小区信息
     */
    public static class CommunityItemModel implements Serializable{

        private static final long serialVersionUID = 1L;

        public String village; //小区名称
        public String property; //物业种类
        public String elect_id; //认证消息
        public String area; //小区地址
        /**
         * The only list-valued field in an entry; it may be null as well as empty.
         */
        public List<String> quality; //认证消息


    }

}
