// Stand-in for the Baidu navigation SDK's RouteDetailItemData (not served by any registry): one row of a route's detail list: start (1), a
// step, or end (3), of a route line.
package com.baidu.navisdk.module.routeresult.view.support.module.routedetail;

import com.baidu.navisdk.module.routeresultbase.logic.calcroute.model.RouteStepsData;

public class RouteDetailItemData {
    private int type;
    private int routeIndex;
    private RouteStepsData stepsData;

    public int getType() {
        return type;
    }

    public int getRouteIndex() {
        return routeIndex;
    }

    public RouteStepsData getStepsData() {
        return stepsData;
    }
}
