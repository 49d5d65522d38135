// Stand-in for the Baidu navigation SDK's RoutePlanModel (not served by any registry): the route being planned; with no navigation engine here, it has
// no start or end.
package com.baidu.navisdk.model.modelfactory;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

public class RoutePlanModel {
    private RoutePlanNode startNode;
    private RoutePlanNode endNode;

    public RoutePlanNode getStartNode() {
        return startNode;
    }

    public RoutePlanNode getEndNode() {
        return endNode;
    }
}
