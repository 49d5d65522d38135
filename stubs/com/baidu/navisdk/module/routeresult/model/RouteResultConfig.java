// Stand-in for the Baidu navigation SDK's RouteResultConfig (not served by any registry): offsets (dp) of the route result panel.
package com.baidu.navisdk.module.routeresult.model;

public final class RouteResultConfig {
    public static int TOP_OFFSET_DP = 60;
    public static int bottomOffset = 130;

    private RouteResultConfig() {
    }
}
