// Stand-in for the Baidu navigation SDK's BNRoutePlaner (not served by any registry): the route planner of the navigation engine, which can't run here:
// it plans nothing, online or offline.
package com.baidu.navisdk.comapi.routeplan;

import com.baidu.navisdk.model.modelfactory.ModelFactory;
import com.baidu.navisdk.model.modelfactory.RoutePlanModel;

public final class BNRoutePlaner {
    private static final BNRoutePlaner INSTANCE = new BNRoutePlaner();

    public static BNRoutePlaner getInstance() {
        return INSTANCE;
    }

    public RoutePlanModel getRoutePlanModel() {
        return (RoutePlanModel) ModelFactory.getInstance().getModel("RoutePlanModel");
    }

    /** No plan, so no mode. */
    public int getRoutePlanMode() {
        return 0;
    }

    public boolean isOfflineRoutePlan() {
        return false;
    }
}
