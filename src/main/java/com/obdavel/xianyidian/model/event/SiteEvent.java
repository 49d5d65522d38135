/*
 * Each constructor fills one group of fields and leaves the rest at their defaults. The groups are
 * msg with state, refresh with a report id, and refresh with a pile.
 */
package com.obdavel.xianyidian.model.event;

import com.obdavel.xianyidian.model.params.AssetPile;

/**
 * A reported site changed: its chosen status, or a request to delete a report or a pile.
 */
public class SiteEvent {
    private String msg;
    private int state;
    private boolean refresh;
    private String reportId;
    /**
     * Public and without a getter, unlike the other fields. It is null unless the AssetPile
     * constructor was used.
     */
    public AssetPile pileInfo;

    public SiteEvent(String msg, int state) {
        this.msg = msg;
        this.state = state;
    }

    public SiteEvent(boolean refresh, String reportId) {
        this.refresh = refresh;
        this.reportId = reportId;
    }

    public SiteEvent(boolean refresh, AssetPile pileInfo) {
        this.refresh = refresh;
        this.pileInfo = pileInfo;
    }

    public String getMsg() {
        return msg;
    }

    public int getState() {
        return state;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public String getReportId() {
        return reportId;
    }
}
