/*
 * Represents a start or end point for route planning and converts it to and from the Baidu
 * location type and two database history records. Factory methods build an entity from a
 * BDLocation, a search-history row, or the start or end half of a way-history row, and toDBHistory
 * and toDBWayHistory go the other way. equals compares coordinates exactly and the three text
 * fields null-safely.
 */
package com.obdavel.xianyidian.model.params;

import com.baidu.location.BDLocation;
import com.obdavel.xianyidian.data.database.model.DBRoadplanSearchHistory;
import com.obdavel.xianyidian.data.database.model.DBRoadplanWayHistory;

import java.io.Serializable;

/**
 * 路径规划历史位置信息实体类
 */
public class RoadPlanLocationEntity implements Serializable {
    public double latitude;
    public double longitude;
    public String address;
    public String baiduName;
    //自定义显示名称

    public String showName;

    public RoadPlanLocationEntity() {
        super();
    }

    /**
     * Copies only the coordinates and the address text, so baiduName and showName stay null; such
     * an entity equals a stored one only if that one's names are null too.
     */
    public static RoadPlanLocationEntity fromBDLocation(BDLocation location) {
        RoadPlanLocationEntity entity = new RoadPlanLocationEntity();
        entity.latitude = location.getLatitude();
        entity.longitude = location.getLongitude();
        entity.address = location.getAddrStr();
        return entity;
    }

    /**
     * The only factory that restores all five fields, matching toDBHistory field for field.
     */
    public static RoadPlanLocationEntity fromDBHistory(DBRoadplanSearchHistory history) {
        RoadPlanLocationEntity entity = new RoadPlanLocationEntity();
        entity.latitude = history.getLatitude();
        entity.longitude = history.getLongitude();
        entity.address = history.getAddress();
        entity.baiduName = history.getBaiduName();
        entity.showName = history.getShowName();
        return entity;
    }

    /**
     * Reads the start half of a way-history row; names are not stored there, so baiduName and
     * showName come back null.
     */
    public static RoadPlanLocationEntity fromWayHistoryStartLocation(DBRoadplanWayHistory history) {
        RoadPlanLocationEntity entity = new RoadPlanLocationEntity();
        entity.latitude = history.getStartLatitude();
        entity.longitude = history.getStartLongitude();
        entity.address = history.getStartAddress();
        return entity;
    }

    /**
     * Mirror of the start variant that reads the end columns.
     */
    public static RoadPlanLocationEntity fromWayHistoryEndLocation(DBRoadplanWayHistory history) {
        RoadPlanLocationEntity entity = new RoadPlanLocationEntity();
        entity.latitude = history.getEndLatitude();
        entity.longitude = history.getEndLongitude();
        entity.address = history.getEndAddress();
        return entity;
    }

    public DBRoadplanSearchHistory toDBHistory() {
        DBRoadplanSearchHistory history = new DBRoadplanSearchHistory();
        history.setAddress(address);
        history.setBaiduName(baiduName);
        history.setLatitude(latitude);
        history.setLongitude(longitude);
        history.setShowName(showName);
        return history;
    }

    /**
     * Writes this entity as the start and endEntity as the end, so endEntity must be non-null.
     * Only coordinates and addresses are saved, which means names are lost on a round trip through
     * way history.
     */
    public DBRoadplanWayHistory toDBWayHistory(RoadPlanLocationEntity endEntity, int endurance) {
        DBRoadplanWayHistory history = new DBRoadplanWayHistory();
        history.setStartLatitude(this.latitude);
        history.setStartLongitude(this.longitude);
        history.setStartAddress(this.address);
        history.setEndLatitude(endEntity.latitude);
        history.setEndLongitude(endEntity.longitude);
        history.setEndAddress(endEntity.address);
        history.setEndurance(endurance);
        return history;
    }

    @Override
    public boolean equals(Object o) {
        // Doubles are compared with ==, so 30.0000001 and 30.0 differ. Strings count as equal when
        // both are null or String.equals holds, and a null or non-entity argument returns false.
        if(o instanceof RoadPlanLocationEntity){
            RoadPlanLocationEntity entity = (RoadPlanLocationEntity) o;
            if(this.latitude == entity.latitude && this.longitude == entity.longitude && (this.baiduName == entity.baiduName || (this.baiduName != null && this.baiduName.equals(entity.baiduName))) && (this.address == entity.address || (this.address != null && this.address.equals(entity.address))) && (this.showName == entity.showName || (this.showName != null && this.showName.equals(entity.showName)))){
                return true;
            }
        }
        return false;
    }
}
