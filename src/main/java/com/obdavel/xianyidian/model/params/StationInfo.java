/*
 * Holds one charging station's data as public fields: its type, operator, id, title, location,
 * pile counts and opening hours. The nested GeoInfo carries the coordinates and an address.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;

public class StationInfo extends BaseData {
    /**
     * Java serialization uses this id to match stored instances to the class, so keep it unchanged
     * when adding fields.
     */
    private static final long serialVersionUID = -9206454167524136100L;

    /**
     * 类型# int@0:24小时 1:固定时段 2:类型未知
     */
    public int type;
    /**
     * is_ground : 0 //1标示钟电桩
     */
    public int is_ground;
    /**
     * 运营商ID
     */
    public int carrier_id;
    /**
     * 运营商图标
     */
    public String carrier_icon;
    /**
     * 桩ID
     */
    public String station_id;
    /**
     * 桩标题
     */
    public String title;
    /**
     * 桩经纬度
     */
    public GeoInfo geo;
    /**
     * is_guobiao : 0 //1标示国标电桩,其它为非国标
     */
    public int is_guobiao;
    /**
     * 可用慢桩总数
     */
    public int slow_available;
    /**
     * 可用快桩总数
     */
    public int fast_available;
    /**
     * 桩总数
     */
    public int total_num;
    /**
     * 快充桩数
     */
    public int quick_num;
    /**
     * 慢充桩数
     */
    public int slow_num;
    /**
     * 营业时间
     */
    public String open_time;

    /**
     * Location of a station, as longitude and latitude doubles plus a text address. It implements
     * Serializable itself because it is a separate object held inside StationInfo.
     */
    public static class GeoInfo implements Serializable {
        /**
         * 经度
         */
        public double longitude;
        /**
         * 纬度
         */
        public double latitude;
        /**
         * 地址
         */
        public String location;

        private static final long serialVersionUID = -8934920861225364916L;
    }
}
