/*
 * Bottom tab area that only passes listeners and the selected route index on to its two child
 * bars. Each call first checks that the child bar is non-null, so calls made while a child is null
 * are silently ignored.
 */
package com.baidu.navisdk.module.routeresult.view.support.module.routetab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * <p/>
 * 底部的Tab View,只做转发消息，如：点击、切换
 */
public class RouteResultTabView extends LinearLayout {
    private BNRRBottomBar bottomBar;
    private BNRRMultiTabsBar tabBar;

    public RouteResultTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RouteResultTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     *  设置底部按钮点击事件
     */
    public void setBarBtnClickListener(BNRRBottomBar.BarButtonClickListener clickListener){
        if(bottomBar != null){
            bottomBar.setBtnClickListener(clickListener);
        }
    }

    /**
     *  设置Tab点击事件
     */
    public void setTabClickListener(BNRRMultiTabsBar.OnTabSelectListener selectListener){
        if(tabBar != null){
            tabBar.setTabClickListener(selectListener);
        }
    }

    /**
     *  通知路线序号切换了
     */
    public void setCurrentIndex(int routeIndex){
        // The index is passed on only while the tab bar is VISIBLE. A hidden or gone bar keeps its
        // old selection, and this call does not update it later.
        if(tabBar != null && tabBar.getVisibility() == VISIBLE){
            tabBar.setCurrentIndex(routeIndex);
        }
    }

}
