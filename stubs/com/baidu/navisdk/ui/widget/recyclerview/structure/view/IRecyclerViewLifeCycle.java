// Stand-in for the Baidu navigation SDK's IRecyclerViewLifeCycle (not served by any registry): a view that a card list cell binds.
package com.baidu.navisdk.ui.widget.recyclerview.structure.view;

import com.baidu.navisdk.ui.widget.recyclerview.structure.BaseCell;

public interface IRecyclerViewLifeCycle {
    void cellInited(BaseCell cell);

    void postBindView(BaseCell cell);

    void postUnBindView(BaseCell cell);
}
