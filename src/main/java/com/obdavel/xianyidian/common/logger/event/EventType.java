/*
 * Names the three kinds of event a LogEvent can carry.
 */
package com.obdavel.xianyidian.common.logger.event;

/**
 * 配置的枚举
 */

public enum EventType {
    SETTING,SAVELOG,UPLOAD_LOG;
}
