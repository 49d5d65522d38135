/*
 * Wraps a list of private pile summaries; the nested summary implements Serializable itself, so a
 * single item can be passed on without its enclosing list.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class PrivatesiteListModel extends BaseData{
    /**
     * Declares no serialVersionUID, so Java derives one from the class shape and any field change
     * alters it.
     */
    public static class PrivatesiteModel implements Serializable{
        public String pri_id;//		私桩id
        public String name;//		私桩名字
        public double latitude;//		纬度
        public double longitude;//		经度
        public String address;//		私桩地址
        public float score;//		评分
        public String price;//	服务费
        public String phone;//		电话
        public int is_ground;//		是否是室外地面充电桩（1是0不是）
        public int is_collect;//		是否被收藏（1是0不是）
        public int pileType;      //1可租0不可租
    }
    private static final long serialVersionUID = 1311547715277633900L;
    public List<PrivatesiteModel> lists;
}
