// Stand-in for the Baidu navigation SDK's BaseRouteView (not served by any registry): the base of the route pages' view models.
package com.baidu.navisdk.module.routeresultbase.view;

public class BaseRouteView {
    public void resetState() {
    }
}
