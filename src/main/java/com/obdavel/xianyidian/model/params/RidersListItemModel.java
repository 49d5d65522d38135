package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.ArrayList;

/**
 * Same shape as RidersActivitiesModel; the lists field nests items of this type.
 */
public class RidersListItemModel extends BaseData{
    public Long start_time;//		开始时间
    public Long end_time;//		结束时间
    public String banurl;//		banner图链接
    public String title;//		标题
    public String details;//		详情
    public int state;//		活动状态    0无活动    1有活动
    public int ban_id;//		活动id
    public ArrayList<RidersListItemModel> lists;
}
