// Stand-in for the Baidu navigation SDK's BaseRouteModel (not served by any registry): the base of the route pages' models.
package com.baidu.navisdk.module.routeresultbase.model;

public class BaseRouteModel {
    public void onReset() {
    }
}
