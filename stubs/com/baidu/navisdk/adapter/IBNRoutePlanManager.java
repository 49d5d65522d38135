// Stand-in for the Baidu navigation SDK's IBNRoutePlanManager (not served by any registry).
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public interface IBNRoutePlanManager {
    void routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler);

    void removeRequestByHandler(Handler handler);
}
