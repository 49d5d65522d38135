package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

/**
 * Complaint processing details.
 */
public class ComplainProcessModel extends BaseData {

	public float money; //退款金额
	/**
	 * Only "money" and "coupon" are documented.
	 */
	public String type; // 赔偿类型，money-现金，coupon-代金券
	/**
	 * The three timestamps are longs whose unit is not stated here.
	 */
	public long create_time; //申请时间
	public long proc_time;// 处理时间
	public String complain_status; //状态描述 申诉成功 申诉失败
	public long finish_time; //完成时间
	public String money_source;

}
