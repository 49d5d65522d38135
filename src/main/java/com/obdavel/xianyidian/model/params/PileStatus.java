/*
 * Carries the result of a status query: a state code, an sid and a message. The constants give the
 * known codes; the non-negative ones run from 0 to 5 plus 1000, and the negative ones run from -1
 * to -12.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

/**
 * Describe：查询状态返回的实体类 [{"state":0,"sid":1,"msg":"停止失败 "}]
 */
public class PileStatus extends BaseData {

	private static final long serialVersionUID = 6062818075292167107L;

	/**
	 * Codes 0 to 5 match the codes listed in the comment on state below.
	 */
	public static final int PILE_STATUS_SUCCESS = 0; //成功
	public static final int PILE_STATUS_ERROR_USING = 1; //充电中
	public static final int PILE_STATUS_ERROR_AWAIT = 2; // 系统异常
	public static final int PILE_STATUS_ERROR_FAULT = 3; // 设备故障
	public static final int PILE_STATUS_ERROR_DISCONNECTED = 4; // 连接断开
	public static final int PILE_STATUS_ERROR_NOCOMMAND = 5; // 命令不存在
	public static final int PILE_STATUS_ERROR_STOP = -5; // 停止充电失败
	public static final int PILE_STATUS_ERROR_START = -4; // 启动失败
	public static final int PILE_STATUS_ERROR_UPDATE = -3; // 更新APP
	public static final int PILE_STATUS_ERROR_OTHER = -1; // 其他错误
	public static final int PILE_STATUS_ERROR_NET = -2; // 网络异常
	public static final int PILE_STATUS_ERROR_RULE = -7; // 计费器规则错误
	public static final int PILE_STATUS_ERROR_NODATA = -6; // 未获取到充电信息
	/**
	 * This constant and PILE_STATUS_ERROR_NO_SUPPORT_NOW share the value -10, so a state of -10
	 * cannot tell them apart, and a switch cannot list both as case labels.
	 */
	public static final int PILE_STATUS_ERROR_UPDATE_APP = -10; // 更新APP
	public static final int PILE_STATUS_ERROR_STOP_TIMEOUT = -8; // 停止充电超时
	public static final int PILE_STATUS_ERROR_START_TIMEOUT = -9; // 启动超时
	public static final int PILE_STATUS_ERROR_HAS_ORDER = -11; // 有未付款订单
	public static final int PILE_STATUS_ERROR_NO_CREDIT = -12; // 信用分不足
	public static final int PILE_STATUS_ERROR_NO_SUPPORT_NOW = -10; // 电桩暂时无法使用
	/**
	 * This value stands apart from the ranges of the other codes.
	 */
	public static final int PILE_STATUS_ERROR_OFFLINE = 1000; // 电桩离线

	/**
	 * state : 0    //  0-成功;1-充电中;2-系统异常;3-设备故障;4-连接断开; 5－命令不存在
	 * sid : 1
	 * msg : 启动成功
	 */
	public int state;

	/**
	 * sid is a String, although the example JSON above shows it as a number.
	 */
	public String sid;

	public String msg;
}
