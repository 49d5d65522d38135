/*
 * Holds one result code string, "00", as DEFAULT_CODE.
 */
package com.obdavel.xianyidian.constant;

/**
 * 返回码
 */
public class ResultCode {

    public static final String DEFAULT_CODE = "00";

}
