// Stand-in for the Baidu navigation SDK's RoutePlanNode (not served by any registry): a route's start or end, in degrees times 10^6.
package com.baidu.navisdk.model.datastruct;

public class RoutePlanNode {
    public String mName;
    public String mUID;
    private int longitudeE6;
    private int latitudeE6;

    public int getLongitudeE6() {
        return longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }
}
