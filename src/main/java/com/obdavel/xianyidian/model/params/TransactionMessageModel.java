/*
 * Holds a list of charging transaction messages, each of which can be turned into the bill record
 * used by RecordListModel. TransactionMsg keeps money and energy as floats, a status code,
 * complaint and comment flags, and price lines. toBillInfo copies the fields one to one into a new
 * RecordListModel.BillInfo, turns the numbers into strings and moves create_time into the bill's
 * date.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class TransactionMessageModel extends BaseData {

    public List<TransactionMsg> lists;

    public static class TransactionMsg implements Serializable {

        public String bill_id;
        /**
         * 流水号
         */
        public String bill_snum;
        /**
         * 电桩id
         */
        public String pile_id;
        /**
         * 站点id
         */
        public String sid;
        /**
         * 桩标题
         */
        public String title;
        /**
         * 桩图片
         */
        public String station_pic;
        /**
         * 充电电量
         */
        public float electory;
        /**
         * 充电时间
         */
        public double cost_time;
        /**
         * 充电费用
         */
        public float money;
        /**
         * 充电流程状态：状态# int@0：刚开始（未刷卡） 1：已经刷卡启动中 2：充电中表示通电 3：
         * 充电完成，计费中(表示停电) 4：完成，生成账单 #
         */
        public int status;
        /**
         * 支付方式
         */
        public int payType;
        /**
         * 账单时间
         */
        public double create_time;
        public long date;
        /**
         * 是否投诉
         */
        public int is_complain;

        /**
         * 0未处理完成1处理完成
         */
        public int is_complain_finish;
        /**
         * 0未评论1已评论
         */
        public int is_comment;
        public String reason;
        public List<RecordListModel.BillInfo.PriceDesc> price_desc;
        public String carrierName;

        /**
         * Builds a new BillInfo on each call. price_desc is assigned by reference, not copied, so
         * changes to that list show in both objects. reason and date are not carried over.
         */
        public RecordListModel.BillInfo toBillInfo() {
            RecordListModel.BillInfo info = new RecordListModel.BillInfo();
            info.bill_id = bill_id;
            info.bill_snum = bill_snum;
            info.pile_id = pile_id;
            info.sid = sid;
            info.title = title;
            info.station_pic = station_pic;
            // Concatenating with a float uses Float.toString, so 12.5f becomes "12.5" and 3f
            // becomes "3.0". A value of ten million or more appears in exponent form, such as
            // "1.0E7".
            info.money = "" + money;
            info.cost_time = cost_time;
            // The same float-to-text rule applies here, so 0.5f energy becomes "0.5".
            info.electory = "" + electory;
            info.status = status;
            info.is_comment = is_comment;
            info.is_complain = is_complain;
            info.carrierName = carrierName;
            info.payType = payType;
            info.price_desc = price_desc;
            // The bill's date is taken from create_time, a double holding the bill time. The long
            // date field of this class is not used here.
            info.date = create_time;
            info.is_complain_finish = is_complain_finish;
            return info;
        }
    }
}
