// Stand-in for the Baidu navigation SDK's RouteResultDataUtils (not served by any registry): the taxi fare of a route line, in yuan; no route is
// planned here, so there is none.
package com.baidu.navisdk.module.routeresultbase.logic.support.utils;

public final class RouteResultDataUtils {
    private RouteResultDataUtils() {
    }

    public static boolean hasTaxiFare(int routeIndex) {
        return getTaxiFare(routeIndex) > 0;
    }

    public static int getTaxiFare(int routeIndex) {
        return 0;
    }
}
