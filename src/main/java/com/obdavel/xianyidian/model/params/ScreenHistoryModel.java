package com.obdavel.xianyidian.model.params;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 快速筛选item
 */
public class ScreenHistoryModel implements Serializable {
    //状态map
    public Map<Integer, Integer> selMap;

    /**
     * Saved filter state; every flag defaults to false.
     */
    public int sortType;//排序类型
    public boolean fast;//快充
    public boolean slow;//慢充
    public boolean free;//空闲
    public boolean network;//网络类型
    public boolean pay;//收费
    public boolean discount;//优惠
    public boolean online;//在线预约
    public boolean overground;//桩类型

    /**
     * Three values joined by underscores, default all zero.
     */
    public String special_type = "0_0_0" ;//定制站点类型

        public boolean underground;
    /**
     * ids and carr_ids both carry the carrier filter, one as a list and one as a string.
     */
    public List<Integer> ids;//车企筛选
    public String carr_ids;


    /**
     * Only 1, 2 and 3 are named.
     */
    public int fromType; //1是底部单独列表页，2是首页，3是结果页
}
