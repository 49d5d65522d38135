/*
 * Holds an invoice application list and its money settings. Each InvoiceItem keeps its own local
 * checked flag and can test whether its create_time falls in the same month as another timestamp.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ApplyInvoiceList extends BaseData {
    private static final long serialVersionUID = 1311547715277633900L;
    public List<InvoiceItem> lists;
    public int lowestmoney;
    public int postage;
    public int postmoney;


    /**
     * create_time is kept as a string of seconds, so any month comparison must go through
     * getMonth.
     */
    public static class InvoiceItem implements Serializable {
        private static final long serialVersionUID = 235309751866411822L;
        public String bill_id;
        public String carrierName;
        public String electory;
        public String money;
        public int cost_time;
        public String create_time;
        public String title;
        public String carrier_icon;
        /**
         * The local checked flag starts false and is read and changed only through isChecked and
         * setIsChecked.
         */
        private boolean isChecked = false;

        public boolean isChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        /**
         * 当前月份比较，true-当月，false-不当月
         * @param time
         * @return
         */
        public boolean equals(String time){
            // Compares the month numbers only, so timestamps in the same month of different years
            // also count as equal.
            return getMonth(create_time) == getMonth(time) ;
        }

        /**
         * 获取具体date对象的月份
         * @param time
         * @return
         */
        public static int getMonth(String time){
            // A new formatter is made on each call, and it uses the default time zone.
            SimpleDateFormat sDateFormat = new SimpleDateFormat("MM");
            // A null or non-numeric string throws NumberFormatException here.
            long timeL = Long.parseLong(time);
            // Seconds are multiplied by 1000 to give milliseconds; for example, "86400" gives
            // 1970-01-02 in UTC, so the result is 1.
            return Integer.parseInt(sDateFormat.format(new Date((long) timeL*1000)));
        }

    }
}
