/*
 * Holds a latitude, a Longitude and a dress string. The constructor sets all three together, and
 * each can be changed later through its setter. toString prints the three values on one line.
 */
package com.obdavel.xianyidian.model.event;

/**
 * 获取百度的位置信息
 */
public class BdLocationEvent {
    private double latitude;
    /**
     * The capitalised name is what the getter, setter, constructor and toString all read and
     * write, so renaming it means editing each of them.
     */
    private double Longitude;
    private String dress;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getDress() {
        return dress;
    }

    public void setDress(String dress) {
        this.dress = dress;
    }

    public BdLocationEvent(double latitude, double longitude, String dress) {
        this.latitude = latitude;
        Longitude = longitude;
        this.dress = dress;
    }

    @Override
    public String toString() {
        return "BdLocationEvent{" +
                "latitude=" + latitude +
                ", Longitude=" + Longitude +
                ", dress='" + dress + '\'' +
                '}';
    }
}
