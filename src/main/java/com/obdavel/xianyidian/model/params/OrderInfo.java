/*
 * Holds the fields of an order and its payment parameters.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class OrderInfo extends BaseData {

	private static final long serialVersionUID = -8438466002919575963L;
	/**
	 * create_time is a long, while timestamp is a string.
	 */
	public long create_time;
	public String order_no;
	public String tn;
	public String money; // 消费费用
	public String prepayid;//商户订单号
	public String noncestr;
	/**
	 * timestamp, noncestr and sign are string fields.
	 */
	public String timestamp;
	public String sign;
}
