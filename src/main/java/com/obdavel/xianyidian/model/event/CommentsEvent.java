/*
 * Holds either a bill_id or a station_id with a refresh flag, depending on which constructor is
 * used. Setters allow any field to be filled in afterwards.
 */
package com.obdavel.xianyidian.model.event;

public class CommentsEvent {
    private String bill_id;
    private String station_id;
    private boolean isRefresh;
    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }
    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }
    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * Sets only bill_id, so station_id stays null and isRefresh stays false.
     */
    public CommentsEvent(String bill_id) {
        this.bill_id = bill_id;
    }

    /**
     * Sets station_id and isRefresh but leaves bill_id null, so an object from either constructor
     * carries one id unless a setter adds the other.
     */
    public CommentsEvent(String station_id,boolean isRefresh) {
        this.station_id = station_id;
        this.isRefresh = isRefresh;
    }
}
