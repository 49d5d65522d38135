package com.obdavel.xianyidian.common.logger.db;

import java.util.ArrayList;

/**
 * 监测记录
 */
public class LogRecord {
    //请求类型
    public String type;
    //请求参量
    public ArrayList<String> data = new ArrayList<>();
}
