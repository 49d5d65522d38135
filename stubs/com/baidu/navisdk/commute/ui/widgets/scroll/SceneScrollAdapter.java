// Stand-in for the Baidu navigation SDK's SceneScrollAdapter (not served by any registry): tells a scroll view where its panel stands.
package com.baidu.navisdk.commute.ui.widgets.scroll;

import com.baidu.navisdk.model.datastruct.ScrollPosition;

public interface SceneScrollAdapter {
    ScrollPosition getCurrentPosition();
}
