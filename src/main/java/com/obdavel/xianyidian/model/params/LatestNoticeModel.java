/*
 * Holds the latest ids of several notice kinds, all as long values.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class LatestNoticeModel extends BaseData {

	public long id;//设备ID

	public long comp_id; //投诉ID

	public long bill_id; //账单ID

	public long receipt_id; //发票ID

	public long msg_id;

}
