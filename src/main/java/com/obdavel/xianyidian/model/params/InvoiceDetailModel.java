/*
 * Holds invoice detail: recipient and address parts, amount, postage, express number and state.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class InvoiceDetailModel extends BaseData {
    public String city;
    public String company;
    public int nums;
    public String receipt_id;
    public String express_nums;
    public String service_phone;
    public String user_man;
    public String telephone;
    public String state_time;
    /**
     * money is a double, while postage is an int.
     */
    public int state; //开票状态，0未提交 1是已提交 2开票中 3已邮寄
    public double money;
    public String create_time;
    public String district;
    public String address;
    public String province;
    public int postage;

}
