/*
 * Plain holder of an item's id and time for display, with toString printing both fields.
 */
package com.obdavel.xianyidian.data.network.model;

/**
 * 页面显示的item的相关信息
 */
public class ShowItemIfo {
    public String id;
    public long time;

    public ShowItemIfo(String id, long time) {
        this.id = id;
        this.time = time;
    }

    public ShowItemIfo(String id) {
        // time stays 0 when only the id is given.
        this.id = id;
    }

    @Override
    public String toString() {
        return "ShowItemIfo{" +
                "id='" + id + '\'' +
                ", time=" + time +
                '}';
    }
}
