/*
 * Carries one station's pile list, reusing StationDetailModel.PileInfo, with the fast and slow
 * available counts kept as separate fields rather than computed from the list.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.List;

public class PilesStateModel extends BaseData {
    /**
     * 充电桩列表
     */
    public List<StationDetailModel.PileInfo> piles;

    /**
     * 快充可用数量
     */
    public int fast_availble;
    /**
     * 慢充可用数量
     */
    public int slow_availble;

    private static final long serialVersionUID = 6319733253904330572L;
}
