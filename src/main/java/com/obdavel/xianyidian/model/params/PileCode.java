/*
 * Identifies a charging pile and its order, with a flag for whether charging has started.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

/**
 * 充电桩
 */
public class PileCode extends BaseData {

	private static final long serialVersionUID = -7915116993343460477L;

	public String pile_code; // 充电桩编号

	public String sid; //订单编号

	public String pile_id; //充电桩id

	/**
	 * A primitive boolean, so it is false when nothing sets it.
	 */
	public boolean is_starting; //是否开始充电

}
