/*
 * Holds a list of nearby sites. Each site has its location, distance, counts, score and state
 * strings.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class NearsiteListModel extends BaseData {
    private static final long serialVersionUID = 1311547715277633900L;

    public List<NearsiteModel> lists;

    public static class NearsiteModel implements Serializable {
        private static final long serialVersionUID = 112782693042500546L;
        public String carrier_icon;
        public String carrier_name;
        public String site_id;
        public String site_name;
        public double latitude;
        public double longitude;
        public String location;
        /**
         * The distance is a float whose unit is not given.
         */
        public float distance;
        public int free_num;
        public String sitepics;
        public int is_ground; //场站属性(地面/地下)：1--地面，2--地下
        public String open_time; //营业时间
        public int quick_num; //快充桩数量
        public float score; //评论星级
        public int work_num; //交流充电桩数量
        public int slow_num; //慢充桩数量
        public String pay_model; //是否支待快速充电
        public String elect_index; //当前电价
        /**
         * These two flags are strings, not ints, so compare them as text, for example "1".
         */
        public String is_network; //是否已联网/是否网络正常—— 0不是，1是
        public String is_online; //是否在线/ 单桩为是否支持充电————0不是 ，1是:可用   2不可用  3上线  4已报废
    }
}
