/*
 * Holds charging-network totals as public int fields that stay 0 until filled, and toString prints
 * all five as name=value pairs for logging.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class PileinfoModel extends BaseData {
    public int carr_nums;//合作车企数量
    public int quick_pile_nums;//快充数量
    public int slow_pile_nums;//慢充数量
    public int site_nums;//可用站点
    public int pile_nums;//总桩数

    /**
     * Output follows field declaration order, and a new field appears here only if it is added by
     * hand.
     */
    @Override
    public String toString() {
        return "PileinfoModel{" +
                "carr_nums=" + carr_nums +
                ", quick_pile_nums=" + quick_pile_nums +
                ", slow_pile_nums=" + slow_pile_nums +
                ", site_nums=" + site_nums +
                ", pile_nums=" + pile_nums +
                '}';
    }
}
