// Stand-in for the Baidu navigation SDK's NaviResultModel (not served by any registry): the result of a navigation: how much of the planned route
// was driven. No navigation runs here, so nothing is planned or reached.
package com.baidu.navisdk.naviresult;

public final class NaviResultModel {
    private static final NaviResultModel INSTANCE = new NaviResultModel();
    private float percentage;

    public static NaviResultModel getInstance() {
        return INSTANCE;
    }

    public boolean hasArrived() {
        return false;
    }

    /** Planned length in metres. */
    public int getPlannedDistance() {
        return 0;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    @Override
    public String toString() {
        return "NaviResultModel{percentage=" + percentage + "}";
    }
}
