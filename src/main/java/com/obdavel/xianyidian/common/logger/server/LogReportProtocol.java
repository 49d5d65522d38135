/*
 * Describes a POST request to the report path that sends the given string as one parameter named
 * data.
 */
package com.obdavel.xianyidian.common.logger.server;

import com.obdavel.xianyidian.data.network.base.BaseProtocol;
import com.obdavel.xianyidian.data.network.model.BaseData;

/**
 * 上传log日志的协议
 */

public class LogReportProtocol extends BaseProtocol<BaseData> {
    /**
     * The string is passed on unchanged, with no check for null or empty.
     */
    public LogReportProtocol(String obj){
        addRequestParams("data", obj);
    }

    @Override
    public String getApiUrl() {
        return "/track/report";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
