/*
 * Models one page of charging bill records: a list of BillInfo entries plus total_num and has_next
 * for paging. The UNDONE, DONE, FAILED and REFUND constants name status codes 1 to 4, so callers
 * can compare BillInfo.status against them instead of raw numbers. Each bill carries its
 * per-period cost breakdown as a nested PriceDesc list.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class RecordListModel extends BaseData {
    /**
     * These are plain ints, not an enum, so any int the server sends, including 0 or values above
     * 4, still fits in status and has to be handled by callers; REFUND adds code 4 to the three
     * listed on the status field.
     */
    public static final int UNDONE = 1;
    public static final int DONE = 2;
    public static final int FAILED = 3;
    public static final int REFUND = 4;
    private static final long serialVersionUID = 679392111114055679L;

    public static class BillInfo implements Serializable  {
        private static final long serialVersionUID = 6398600837402144082L;
        public String bill_id;
        public String bill_snum ;//		工单号
        public String pile_id ;//		充电桩id
        public String carrier_id ;//车企id
        public String sid ;//	站点id
        public String title ;//		标题
        public String station_pic ;//		站点图片
        public String money ;//		充电总费用
        public double date ;//	充电完成时间
        public double cost_time ;//	消费度数
        public String electory ;//		耗电时长
        public String carrier_icon ;//			车企图标
        public int status ;//		工单状态    1未完成    2完成     3失败
        public int is_comment;//	1已评论    0未评论
        public int is_complain;//		1已投诉    0未投诉
        public int is_complain_finish;//		1投诉完成    0未完成
        public List<PriceDesc> price_desc ;//	消费表
        public String carrierName; //车企名
        public int payType;//是否欠款 0没欠款 1 欠款
        public String session_id;
        public int to_pay;//是否可跳转到支付1可以 0不可以

        @Override
        public String toString() {
            // Lists fields in declaration order but leaves out carrier_id, carrier_icon and
            // to_pay, so those never show in the output; new fields appear here only if appended
            // by hand.
            return "BillInfo{" +
                    "bill_id='" + bill_id + '\'' +
                    ", bill_snum='" + bill_snum + '\'' +
                    ", pile_id='" + pile_id + '\'' +
                    ", sid='" + sid + '\'' +
                    ", title='" + title + '\'' +
                    ", station_pic='" + station_pic + '\'' +
                    ", money='" + money + '\'' +
                    ", date=" + date +
                    ", cost_time=" + cost_time +
                    ", electory='" + electory + '\'' +
                    ", status=" + status +
                    ", is_comment=" + is_comment +
                    ", is_complain=" + is_complain +
                    ", is_complain_finish=" + is_complain_finish +
                    ", price_desc=" + price_desc +
                    ", carrierName='" + carrierName + '\'' +
                    ", payType=" + payType +
                    ", session_id='" + session_id + '\'' +
                    '}';
        }

        /**
         * One time band of a charge; money is a float here while the bill total in BillInfo.money
         * is a String, so comparing the two needs a conversion.
         */
        public static class PriceDesc implements Serializable{
            private static final long serialVersionUID = -7314309144410563570L;
            public float money ;//	费用
            public String time_price ; //时间段
            public String time_used ;//时段消耗时间
        }
    }

    public List<BillInfo> list;
    /**
     * 总条数
     */
    public int total_num;
    /**
     * 是否有下一页，0无，1有
     */
    public int has_next;
}
