/*
 * Shows up to three route tabs, keeps one marked as selected and passes taps to a listener. A tap
 * on a tab view runs onClick, which reads the tab's index from the view tag, updates the selection
 * through setCurrentIndex and then notifies the OnTabSelectListener. The selection is held in
 * currentIndex and in the selected flag of each tab's text views.
 */
package com.baidu.navisdk.module.routeresult.view.support.module.routetab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.util.common.LogUtil;

/**
 * 此类描述的是：多个Tabs的显示
 */
public class BNRRMultiTabsBar extends RelativeLayout implements View.OnClickListener {
    /**
     * One holder per tab, fixed at three slots. setCurrentIndex reads all three slots, so each
     * must hold a holder with its text views set before it runs.
     */
    private TabHolder[] tabHolders = new TabHolder[3];

    private OnTabSelectListener tabClickListener;
    private int currentIndex;

    public BNRRMultiTabsBar(Context context) {
        super(context);
    }

    public BNRRMultiTabsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BNRRMultiTabsBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    public void setTabClickListener(OnTabSelectListener listener) {
        this.tabClickListener = listener;
    }

    /**
     * Sets the selected flag on every text view of the tab at index and clears it on the other two
     * tabs. An index outside 0 to 2 clears all three tabs but is still stored in currentIndex. For
     * example, index 1 selects the second tab's plan, light, toll, time and distance views.
     */
    public void setCurrentIndex(int index) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("BNRRMultiTabsBar", "setCurrentIndex index = " + index);
        }
        currentIndex = index;
        for (int i = 0; i < 3; i++) {
            TextView time = tabHolders[i].timeView;
            TextView distance = tabHolders[i].distanceView;
            TextView plan = tabHolders[i].planView;
            TextView protectionMoney = tabHolders[i].protectionMoneyView;
            TextView trafficLight = tabHolders[i].trafficLightView;
            LinearLayout container = tabHolders[i].container;

            final boolean selected = (i == index);
            plan.setSelected(selected);
            trafficLight.setSelected(selected);
            protectionMoney.setSelected(selected);
            time.setSelected(selected);
            distance.setSelected(selected);
        }
    }

    @Override
    public void onClick(View v) {
        // The tab view's tag must be an Integer holding its index, or the cast fails.
        int index = (int) v.getTag();
        // With no listener set, a tap changes nothing, not even the highlighted tab.
        if (tabClickListener != null) {
            // The selection is updated before the listener runs, so the listener already sees the
            // new highlighted tab.
            setCurrentIndex(index);

            tabClickListener.onTabSelected(v, index);
        }
    }

    /**
     *  tab被选中监听
     */
    public interface OnTabSelectListener {
        void onTabSelected(View selectView, int selectIndex);
    }

    private class TabHolder {
        //容器
        LinearLayout container;
        //方案
        TextView planView;
        //红绿灯数量
        TextView trafficLightView;
        //收费数量
        TextView protectionMoneyView;
        //时间
        TextView timeView;
        //距离
        TextView distanceView;

    }
}
