/*
 * Carries an event type plus an optional key and value pair.
 */
package com.obdavel.xianyidian.common.logger.event;

/**
 * 日志事件
 */

public class LogEvent {
    public String key;
    public String value;
    public EventType type;

    /**
     * Key and value stay null with this constructor.
     */
    public LogEvent(EventType type) {
        this.type = type;
    }

    public LogEvent(EventType type, String key, String value) {
        this.key = key;
        this.value = value;
        this.type = type;
    }
}
