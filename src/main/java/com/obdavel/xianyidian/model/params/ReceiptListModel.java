package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 开单信息
 */
public class ReceiptListModel extends BaseData {
    /**
     * The javadoc after this line belongs to ReceiptInfo below.
     */
    private static final long serialVersionUID = 1311547715277633900L;    /**
     * 开单列表的model
     */

    public static class ReceiptInfo implements Serializable {
        private static final long serialVersionUID = 112782693042500546L;
        public String receipt_id ;//	开单id
        public int nums ;//	开单总次数
        /**
         * States are not in step order: 1 sent comes before 2 approved in number only.
         */
        public int state ;//	开单状态    0待审核    1已寄出    2审核通过    3审核未通过
        public String user_man ;//	开单用户
        public String address ;//	开单地址
        public String telephone ;//	开单电话
        public String create_time ;//	开单时间
        /**
         * An int here while money is a double, so mixed sums need care.
         */
        public int postage ;//	邮费
        public String express_nums ;//	快递单号
        public double money ;//	开单金额
        public String company ;//	快递公司
        public String service_phone ;//	客服电话
        public String state_time ;//	开单审核通过/未通过时间
        /**
         * Province, city and district each hold one part of the region.
         */
        public String province ;//		省市区
        public String city ;//		省市区
        public String district ;//省市区
    }

    public List<ReceiptInfo> lists;
}
