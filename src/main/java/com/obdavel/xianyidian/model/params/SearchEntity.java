package com.obdavel.xianyidian.model.params;

import java.io.Serializable;

public class SearchEntity implements Serializable {
    public String address;//地址
    public String name;//名字
    public String carrier_id;//车企id
    public String station_id;//站点id
    /**
     * Boxed, so null means no coordinate and unboxing would throw.
     */
    public Double latitude;//纬度
    public Double longitude;//经度
    /**
     * 0 for a keyword search, 1 for a history entry.
     */
    public int type;//   0-关键字搜索，1-历史搜索
}
