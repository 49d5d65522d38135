package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

/**
 * Describe：充电中数据实体类
 *
 * 字段说明：
 *   soc : 电量
 *   money: 电费
 *   time_elect: 用时
 *   rest_time : 剩余时间
 *   end_time : 预计充满时间
 *   start_time : 实际开始充电时间
 *   status :  1 -- 充电中 2 -- 充电完成 3 -- 发生故障 4 --- 其他
 *   sid : 唯一标识
 *   time : 距离充满的时间
 *   electory: 服务费
 *   ruleInfo : 计费器规则信息
 */
public class PileChargingData extends BaseData {
	private static final long serialVersionUID = 1760052189866814773L;
	public String voltage;//电压
    public String current;//电流
    public String money;
    /**
     * time_elect is a float here but a String in ChargeRuleInfo.
     */
    public float time_elect; //时间计量
    public String rest_time; //剩余时间
    public String end_time; //预计充满时间
    public String start_time; //充电时间
    public int soc;//soc电量
    /**
     * Only codes 1 to 4 are documented.
     */
    public int status;
    public String msg;
    public String sid;
    /**
     * double, unlike rest_time which is a String.
     */
    public double time;//距离充满时间
    public String electory;//服务费

    public ChargeRuleInfo ruleInfo; //计费器规则信息
}
