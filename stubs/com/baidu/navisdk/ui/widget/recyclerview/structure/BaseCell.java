// Stand-in for the Baidu navigation SDK's BaseCell (not served by any registry): one cell of the SDK's card list: its data, and the services of the page
// that shows it; it takes its view's clicks.
package com.baidu.navisdk.ui.widget.recyclerview.structure;

import android.view.View;

public class BaseCell implements View.OnClickListener {
    public interface ServiceManager {
        <T> T getService(Class<T> type);
    }

    public Object originalData;
    public ServiceManager serviceManager;

    /** The stand-in's cells have no click handlers of their own. */
    @Override
    public void onClick(View v) {
    }
}
