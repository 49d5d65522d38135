// Stand-in for the Baidu navigation SDK's RouteResultViewContext (not served by any registry): the route result page's state; the search tab is ready once
// the page says so.
package com.baidu.navisdk.module.routeresult.view;

public class RouteResultViewContext {
    private boolean routeSearchTabViewReady;

    public boolean isRouteSearchTabViewReady() {
        return routeSearchTabViewReady;
    }
}
