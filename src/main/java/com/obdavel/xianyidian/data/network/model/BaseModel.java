/*
 * Generic reply envelope: ret and msg hold the status fields, and data holds the payload of type
 * T, which getdata returns unchanged.
 */
package com.obdavel.xianyidian.data.network.model;

import java.io.Serializable;

/**
 * 网络请求基本model
 */
public class BaseModel<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public int ret;
    public String msg;
    /**
     * 真实数据，需要根据T获得的数据
     */
    T data;

    public T getdata() {
        return data;
    }

    /**
     * 第一个item，默认为null
     */
    public ShowItemIfo getFirstItem() {
        // Subclasses may override these two methods; the base envelope reports no items.
        return null;
    }

    /**
     * 最后一个item，默认为null
     */
    public ShowItemIfo getLastItem() {
        return null;
    }
}
