/*
 * Serializable map point passed between screens; the type code decides which of its fields carry
 * meaning.
 */
package com.obdavel.xianyidian.model.params;

import java.io.Serializable;

public class PointInfo implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    public int type; //0用户所在位置，1站点，2终点，3地图选点
    public String address;
    public double latitude;
    public double longitude;
    public String carrier_id;
    public String station_id; //type=1 时，才会有值
    public String wantJump; //想跳转的页面
    public String from; //来源
    public boolean isMap ;//是否来自地图选点
}
