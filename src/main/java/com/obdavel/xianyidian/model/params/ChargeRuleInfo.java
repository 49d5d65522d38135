/*
 * Describes the billing rule for one charging pile, including carrier, site, prices, soc and link
 * state. An instance is embedded in PileChargingData.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.ArrayList;

public class ChargeRuleInfo extends BaseData {

    private static final long serialVersionUID = -1315871461478634108L;

    public String carr_name; //运营商名称
    public int carr_id;// 运营商ID
    /**
     * A list of period prices, each an ElecPrices, which itself extends StationInfo.
     */
    public ArrayList<ElecPrices> elect_prices;// 电价
    /**
     * A single float price, carried next to the list above.
     */
    public float elec_price;// 电价
    public String site_name;// 场站站名
    public String pile_id; //桩ID
    public String sitepic; // 场站照片
    public String time_elect;// 时间计量电费
    public float serv_price;// 服务费
    public int soc;//soc电量
    public int is_downline; //是否连接平台，0-未连接，1-已连接
}
