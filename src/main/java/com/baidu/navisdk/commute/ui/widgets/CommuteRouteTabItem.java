/*
 * Compound tab view that inflates its layout into itself, caches the child views it finds and
 * draws the time and approach text in synthetic bold. Clicks on three targets become calls on one
 * listener: the depart button reports action 0, the exit area 2 and the whole tab body 3. Each
 * click is also logged when logging is enabled. Until setClickListener gets a non-null listener,
 * clicks are logged but otherwise ignored.
 */
package com.baidu.navisdk.commute.ui.widgets;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.navisdk.commute.R;
import com.baidu.navisdk.commute.model.CommuteRouteModel;
import com.baidu.navisdk.module.routeresultbase.view.support.widgit.BNLinearLayout;
import com.baidu.navisdk.util.common.LogUtil;

public class CommuteRouteTabItem extends BNLinearLayout {


    /**
     * 点击回调
     */
    public interface OnTabActionListener {

        /**
         * tabType carries the action code of the click that fired; the item passes itself so one
         * listener can serve several tabs.
         */
        void onTabAction(int tabType, CommuteRouteTabItem tabItem);
    }

    private int selectedIndex = -1;

    private int lastIndex = -1;

    private CommuteRouteModel.RouteTabData routeTabData = null;

    private OnTabActionListener clickListener;

    private View tabView; // 整个tab项
    private TextView labelView; // 标签
    private TextView timeView;
    private TextView approachView;
    private TextView explainView; // 说明
    private View tabSelectedView; // 标志路线选中
    private View guideSelectedView; // 标志为导航态底部标志位
    private TextView departButton; // 出发按钮
    private View exitView; // 退出按钮
    private boolean selected = false;

    /**
     * Both constructors require an AttributeSet and build the children right after super, so the
     * cached views are ready once construction returns.
     */
    public CommuteRouteTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommuteRouteTabItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // With a non-null root and no attach flag, inflate attaches the layout's views to this
        // item, which is why findViewById below finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.nsdk_layout_commute_route_tab_item, this);
        tabView = findViewById(R.id.commute_route_tab_item);

        labelView = (TextView) findViewById(R.id.commute_route_tab_item_label);
        timeView = (TextView) findViewById(R.id.commute_route_tab_item_time);
        approachView = (TextView) findViewById(R.id.commute_route_tab_item_approach);
        explainView = (TextView) findViewById(R.id.commute_route_tab_item_explain);
        tabSelectedView = findViewById(R.id.tab_selected_collection);
        departButton = (TextView) findViewById(R.id.commute_route_selected_collection);
        guideSelectedView = findViewById(R.id.commute_guide_selected_collection);
        exitView = findViewById(R.id.commute_guide_exit_layout);
        // Each lookup is null-checked, so a layout lacking an id skips that setup instead of
        // throwing. setFakeBoldText thickens glyph strokes on the view's own paint without
        // changing the typeface.
        if (timeView != null) {
            TextPaint tp = timeView.getPaint();
            tp.setFakeBoldText(true);
        }
        if (approachView != null) {
            TextPaint tp = approachView.getPaint();
            tp.setFakeBoldText(true);
        }
        if (departButton != null) {
            departButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("CommuteRouteTabItem", "onClick() --> click depart button!");
                    }
                    // The listener field is read at click time, so a listener set after
                    // construction still receives clicks.
                    if (clickListener != null) {
                        clickListener.onTabAction(0, CommuteRouteTabItem.this);
                    }
                }
            });
        }

        if (tabView != null) {
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("CommuteRouteTabItem", "onClick() --> click route tab item!");
                    }

                    if (clickListener != null) {

                        clickListener.onTabAction(3, CommuteRouteTabItem.this);
                    }
                }
            });

        }
        if (exitView != null) {
            exitView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("CommuteRouteTabItem", "onClick() --> click quit commute page button!");
                    }
                    if (clickListener != null) {
                        clickListener.onTabAction(2, CommuteRouteTabItem.this);
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener for all three targets; null turns the callbacks off.
     */
    public void setClickListener(OnTabActionListener listener) {
        this.clickListener = listener;
    }

}
