// Stand-in for the Baidu navigation SDK's RouteStepsData (not served by any registry): the steps of a route line.
package com.baidu.navisdk.module.routeresultbase.logic.calcroute.model;

import com.baidu.entity.pb.Cars;

public class RouteStepsData {
    private Cars.Content.Steps steps;

    public Cars.Content.Steps getSteps() {
        return steps;
    }
}
