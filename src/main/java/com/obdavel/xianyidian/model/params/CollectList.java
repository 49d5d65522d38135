/*
 * Holds the list of collected stations. Each entry carries carrier, site, counts and prices, and a
 * nested FreeState holds the free quick and slow counts.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class CollectList extends BaseData {
    private static final long serialVersionUID = 1311547715277633900L;
    public List<CollectStationInfo> info;


    /**
     * Prices are kept as strings here, while counts are ints.
     */
    public static class CollectStationInfo implements Serializable {
        private static final long serialVersionUID = 112782693042500546L;
        public int carrier_id; //运营商ID
        public String carrier_name; //运营商名称
        /**
         * This may be null when the data has no free state, so callers must check it before
         * reading the counts.
         */
        public FreeState free_state;//是否有小时免费
        public String open_time;
        public int is_ground; //场站属性(地面/地下)：1--地面，2--地下
        public List<String> pics;//场站图片
        public int total_num;//充电桩数目
        public String title;//场站简称
        public int fast_num;//快充桩个数
        public int slow_num;//慢充桩个数
        public String station_id; //场站ID
        public String elec_price;//当前电价
        public String serv_price;//服务费

        /**
         * Free counts for quick and slow piles, nested inside each station.
         */
        public static class FreeState implements Serializable {
            private static final long serialVersionUID = -169089885790009666L;
            public int free_quick_num;//免费快充桩数量
            public  int free_slow_num;//免费慢充桩数量
        }
    }
}
