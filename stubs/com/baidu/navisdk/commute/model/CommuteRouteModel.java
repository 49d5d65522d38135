// Stand-in for the Baidu navigation SDK's CommuteRouteModel (not served by any registry): the commute page's routes.
package com.baidu.navisdk.commute.model;

public class CommuteRouteModel {
    public static class RouteTabData {
    }
}
