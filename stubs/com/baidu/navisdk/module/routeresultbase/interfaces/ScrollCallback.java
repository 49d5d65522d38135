// Stand-in for the Baidu navigation SDK's ScrollCallback (not served by any registry): how a card list asks its page about scrolling.
package com.baidu.navisdk.module.routeresultbase.interfaces;

import com.baidu.mapframework.widget.PageScrollStatus;

public interface ScrollCallback {
    PageScrollStatus getStatus();

    PageScrollStatus getScrollStatus();

    boolean isPageScrollable();

    boolean isTouchDisabled();

    void onNestedScrollAccepted(int axes);

    void setScrollState(int axes);

    void requestDisallowInterceptTouchEvent(boolean disallow);

    void setDisallowIntercept(boolean disallow);
}
