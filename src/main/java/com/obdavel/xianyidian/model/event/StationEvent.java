/*
 * Holds a single int positionPager, given at construction and changeable through its setter, with
 * no range check.
 */
package com.obdavel.xianyidian.model.event;

public class StationEvent {
    private int positionPager;

    public int getPositionPager() {
        return positionPager;
    }

    public void setPositionPager(int positionPager) {
        this.positionPager = positionPager;
    }

    public StationEvent(int positionPager) {
        this.positionPager = positionPager;
    }
}
