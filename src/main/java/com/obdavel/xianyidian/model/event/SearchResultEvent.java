/*
 * Wraps one PointInfo reference, set by the constructor and replaceable through setInfo. A null
 * info is stored as given.
 */
package com.obdavel.xianyidian.model.event;

import com.obdavel.xianyidian.model.params.PointInfo;

/**
 * 搜索的结果类
 */
public class SearchResultEvent {

    private PointInfo info;

    public SearchResultEvent(PointInfo info) {
        this.info = info;
    }

    public PointInfo getInfo() {
        return info;
    }

    public void setInfo(PointInfo info) {
        this.info = info;
    }
}
