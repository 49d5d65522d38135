// Stand-in for the Baidu navigation SDK's RouteGuideModel (not served by any registry): how a trajectory recording ended.
package com.baidu.navisdk.ui.routeguide.model;

public final class RouteGuideModel {
    public static int endRecordFlag;

    private RouteGuideModel() {
    }
}
