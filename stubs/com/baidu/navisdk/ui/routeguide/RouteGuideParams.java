// Stand-in for the Baidu navigation SDK's RouteGuideParams (not served by any registry): the mode of the guidance (2 is simulated).
package com.baidu.navisdk.ui.routeguide;

public final class RouteGuideParams {
    public static int naviMode;

    private RouteGuideParams() {
    }
}
