/*
 * Wraps a list of bill entries, each a separate Serializable nested class with its own fixed
 * version id, independent of the outer id.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class ReceiptBillsModel extends  BaseData{
    private static final long serialVersionUID = 1311547715277633900L;

    /**
     * 开单列表的model
     */

    public static class ReceiptBillInfo implements Serializable {
        private static final long serialVersionUID = 112782693042500546L;
        public String bill_id;
        public String carrierName;
        /**
         * electory, money and create_time arrive as strings, so any sorting or arithmetic on them
         * needs parsing first.
         */
        public String electory;//		充电度数

        public String carrier_icon;//		车企logo
        public String money;//		订单总额
        public int cost_time;//		历史消费
        public String create_time;//		订单完成时间
        public String title;//		标题
    }

    public List<ReceiptBillInfo> lists;
}
