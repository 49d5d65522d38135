package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.ArrayList;

/**
 * 私桩详情对象
 */
public class PrivateSiteDetailModel extends BaseData {
    /**
     * Detail of one private pile; most numeric values arrive as strings.
     */
    public String pri_id;//		私桩id
    public String name;//		私桩名字
    public double latitude;//		纬度
    public double longitude;//		经度
    public String address;//		详细地址
    public float score;//		平均分数
    public String piles;//		产品参数
    public String price;//		服务费
    public String rated_voltage;//		额定电压
    public String rated_current;//		额定电流
    public String rate_power;//		标称功率
    public String phone;//		手机号码
    /**
     * Stored as int here, while StationError keeps is_ground as a String.
     */
    public int is_ground;//		是否是室外地面充电桩
    public String desc;//		站点说明
    public ArrayList<String> image;//	图片数组
    /**
     * Held as int, with no mapping to fast or slow shown here.
     */
    public int pileStatus;//		私桩枪的格式    快充    慢充
    /**
     * Adds value 2 beyond the 1 and 0 of the list item's pileType.
     */
    public int pileType;      //1可租0不可租2用户配置的
    public int isCollected;//		是否收藏了此私桩
}
