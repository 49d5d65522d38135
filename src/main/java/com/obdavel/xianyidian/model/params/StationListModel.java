/*
 * Holds a station list: the operators with their names and logo sets, the station entries, a
 * prefix for picture addresses and the version of the operator pictures. Carrier entries are told
 * apart by their int carrier_id.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class StationListModel extends BaseData {
    /**
     * Serialization id for matching stored instances to this class. Keep it fixed across field
     * changes.
     */
    private static final long serialVersionUID = -603341414694938351L;

    /** 运营商 ID、名字、Logo及详情 */
    public List<Carrier> carr_info;
    /** 运营商桩数据 */
    public List<StationDetailModel> site_lists;
    /** 图片地址前缀 */
    public String pic_prefix;
    /** 运营商图片版本 */
    public int version;

    /**
     * One operator entry, with an int carrier_id of the same kind that StationInfo holds in its
     * own carrier_id field.
     */
    public static class Carrier implements Serializable {
        /**
         * 运营商id
         */
        public int carrier_id;
        /**
         * 运营商名字
         */
        public String carrier_name;
        /**
         * 运营商国标logo
         */
        public CarrierIcons icons;

        private static final long serialVersionUID = -7314309144410563570L;
    }

    /**
     * Icon strings for one operator: five numbered levels, online, offline, other, and a larger
     * detail image. Every field is a String that stays null unless filled.
     */
    public static class CarrierIcons implements Serializable {

        private static final long serialVersionUID = 3326592322260379122L;
        /**
         * 列表上的logo
         */
        public String level1;
        /**
         * 列表上的logo
         */
        public String level2;
        /**
         * 列表上的logo
         */
        public String level3;
        /**
         * 列表上的logo
         */
        public String level4;
        /**
         * 列表上的logo
         */
        public String level5;
        /**
         * 列表上的logo
         */
        public String online;
        /**
         * 列表上的logo
         */
        public String offline;
        /**
         * 列表上的logo
         */
        public String other;
        /**
         * 导航上的大图
         */
        public String detail;
    }


}
