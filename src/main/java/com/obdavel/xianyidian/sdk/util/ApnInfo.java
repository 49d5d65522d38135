/*
 * Holds an APN string and a name as plain mutable fields, which toString prints together.
 */
package com.obdavel.xianyidian.sdk.util;

/**
 * ApnInfo封装
 */
public class ApnInfo {
    private static final String TAG = ApnInfo.class.getSimpleName();
    String apn;
    String name;

    public ApnInfo(String apn, String name, String type) {
        this.apn = apn;
        this.name = name;
    }

    public ApnInfo() {

    }

    /** 获取apn */
    public String getApn() {
        return apn;
    }

    /** 获取名称 */
    public String getName() {
        return name;
    }

    /** 设置apn */
    public void setApn(String apn) {
        this.apn = apn;
    }

    /** 设置名称 */
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Each part starts with a space and a null field prints as "null", so for example the
        // result is " apn = null name = x".
        String result = "";
        result += " apn = " + apn;
        result += " name = " + name;
        return result;
    }
}
