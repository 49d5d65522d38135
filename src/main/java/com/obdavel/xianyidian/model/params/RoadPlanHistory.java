/*
 * Keeps saved route plans as a list of items, each with start and end locations, the stations
 * passed, the driving policy and trip figures. Item equality decides when two plans count as the
 * same.
 */
package com.obdavel.xianyidian.model.params;

import com.baidu.mapapi.search.route.DrivingRoutePlanOption;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoadPlanHistory implements Serializable {

    public static class RoadPlanHistoryItem implements  Serializable {
        public RoadPlanLocationEntity start;

        public RoadPlanLocationEntity end;
        /**
         * 途中经过的站点及途中其他信息存储
         */
        public List<StationDetailModel> path ;
        /**
         * 历史存储的时间
         */
        public long time;
        /**
         * 路线规划策略
         */
        public DrivingRoutePlanOption.DrivingPolicy policy;
        /**
         * 最大续航时长
         */
        public long maxEndurance;

        /**
         * Keyed by string; equals ignores this map.
         */
        public Map<String, StationDetailModel> batchs;

        /**
         * 耗时间
         */
        public long costTime;

        /**
         * 行驶距离
         */
        public long distance;

        /**
         * 站点数量
         */
        public int stationCount;


        /**
         * 判断 history 是否一样
         */

                    @Override
                    public boolean equals(Object o) {
                        // Two items match when start, end, distance, costTime, stationCount and
                        // policy are equal and their path lists are both null or both non-null
                        // with the same size. Path contents, time, maxEndurance and batchs are not
                        // compared, so two plans with the same endpoints and figures but three
                        // different stations each still match. The receiver's start must be
                        // non-null, since its equals is called.
                        if(o instanceof  RoadPlanHistoryItem){
                            RoadPlanHistoryItem item = (RoadPlanHistoryItem) o;
                            if(start.equals(item.start) && end.equals(item.end) &&  (path == null ? item.path == null : item.path != null && path.size() == item.path.size()) && this.distance == item.distance && this.costTime == item.costTime  && this.stationCount == item.stationCount && this.policy ==  item.policy ){
                                return true;
                            }
                        }
                        return false;
                    }            }

    /**
     * Starts as an empty list, so callers can add items without a null check.
     */
    public List<RoadPlanHistoryItem> history = new ArrayList<>();
}
