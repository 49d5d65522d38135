/*
 * Network data model, extending BaseData, that carries a station's name, address and phone as
 * public mutable strings.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

/**
 * 检测站信息
 */
public class DecectStationInfoModel extends BaseData {
    private static final long serialVersionUID = 1L;
    public String name;
    public String address;
    public String phone;
}
