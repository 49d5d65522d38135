// Stand-in for the Baidu navigation SDK's RouteResultManager (not served by any registry): the route result page, which the navigation engine would open; it
// has no page, and so no context, here.
package com.baidu.navisdk.module.routeresult;

import android.content.Context;

public final class RouteResultManager {
    private static final RouteResultManager INSTANCE = new RouteResultManager();

    public static RouteResultManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return null;
    }
}
