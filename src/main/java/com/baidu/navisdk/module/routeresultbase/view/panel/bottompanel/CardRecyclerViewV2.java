/*
 * RecyclerView for the cards in a bottom panel that decides, on each touch, whether the list
 * scrolls or the panel around it moves. With a ScrollCallback set, onTouchEvent reads the panel
 * status from the callback. While the panel is away from the top and can scroll, the list declines
 * the event. At the top, the list scrolls itself unless it already shows its first item and the
 * finger moves down, and then it hands the gesture back. trackTouch records the finger movement
 * per event for this check, and onInterceptTouchEvent reports the nested-scroll axis from the last
 * decision. Its height is set from the screen size, not from its content.
 */
package com.baidu.navisdk.module.routeresultbase.view.panel.bottompanel;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapframework.widget.PageScrollStatus;
import com.baidu.navisdk.module.routeresult.model.RouteResultConfig;
import com.baidu.navisdk.module.routeresult.RouteResultManager;
import com.baidu.navisdk.module.routeresultbase.interfaces.ScrollCallback;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.ScreenUtil;

/**
 * 底部面板中的卡片列表，根据面板滚动状态决定是否由列表处理触摸事件
 */

public class CardRecyclerViewV2 extends RecyclerView {
    /**
     * 监听竖直方向的滑动
     */
    private GestureDetector gestureDetector;

    /**
     * 面板滚动状态回调
     */
    private ScrollCallback scrollCallback;

    /**
     * 标识 --> 记录是否是recycler处理事件
     */
    private boolean recyclerHandling = false;

    /**
     * Raw screen coordinates of the previous touch event. They are reset to 0 on up and on any
     * action other than down or move.
     */
    private double lastRawX;
    private double lastRawY;
    /**
     * Movement since the previous event, not since the down event. diffY > 0 means the finger
     * moved down the screen.
     */
    private double diffX;
    private double diffY;

    public CardRecyclerViewV2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetector();
    }

    public CardRecyclerViewV2(Context context) {
        this(context, null);
    }

    public CardRecyclerViewV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Keeps the width from super but replaces the height: getHeightPixels when the navigation bar
     * shows, getAbsoluteHeight otherwise, minus the top offset in pixels and the status bar
     * height. For example, 1920 minus a 150 px offset minus a 60 px status bar gives 1710,
     * whatever the item count.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        boolean isNavBarShow = ScreenUtil.getInstance().isNavibarShown();
        int measuredHeight = (isNavBarShow ? ScreenUtil.getInstance().getHeightPixels() : ScreenUtil.getInstance().getAbsoluteHeight())
                - ScreenUtil.getInstance().dip2px(RouteResultConfig.TOP_OFFSET_DP)
                - ScreenUtil.getInstance().getStatusBarHeight(RouteResultManager.getInstance().getContext());

        setMeasuredDimension(getMeasuredWidth(), measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean touchEvent;

        // Without a callback, the list behaves as a plain RecyclerView.
        if (scrollCallback == null) {
            touchEvent = super.onTouchEvent(ev);
        } else {
            // Tracking runs first, so diffY below reflects this event.
            trackTouch(ev);

            if (LogUtil.LOGGABLE) {
                LogUtil.e("CardRecyclerViewV2", "onTouchEvent --> MotionEvent = " + ev.getAction());
                LogUtil.e("CardRecyclerViewV2", "onTouchEvent --> getStatus = " + scrollCallback.getStatus());
            }

            // If the panel status is neither TOP nor NULL and the page can scroll, this returns
            // false, so the list does not consume the event.
            if (scrollCallback.getStatus() != PageScrollStatus.TOP && scrollCallback.getStatus() != PageScrollStatus.NULL
                    && scrollCallback.isPageScrollable()) {
                touchEvent = false;

                if (LogUtil.LOGGABLE) {
                    LogUtil.e("CardRecyclerViewV2", "onTouchEvent --> recycler不处理事件！！！");
                }
            } else {
                // An empty list counts as having its top at 0.
                int top = getChildAt(0) == null ? 0 : getChildAt(0).getTop();
                int topPosition = getFirstVisiblePosition();

                if (LogUtil.LOGGABLE) {
                    LogUtil.e("CardRecyclerViewV2", "onTouchEvent --> top = " + top + ", topPosition = " + topPosition + ", diffY = " + diffY);
                }

                // The list is at its first item, flush with the top, and the finger is moving
                // down. For example, raw Y going from 800 to 812 gives diffY 12. The list gives up
                // the gesture and lets the parent intercept. recyclerHandling set to true here is
                // what onInterceptTouchEvent later reads.
                if (top == 0 && topPosition == 0 && diffY > 0) {
                    recyclerHandling = true;
                    touchEvent = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        scrollCallback.onNestedScrollAccepted(View.SCROLL_AXIS_NONE);
                    }
                    scrollCallback.requestDisallowInterceptTouchEvent(false);

                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("CardRecyclerViewV2", "onTouchEvent --> requestDisallowInterceptTouchEvent(false), recycler不处理事件！！！");
                    }

                } else {
                    // Otherwise the list scrolls itself: it reports a vertical nested axis and
                    // blocks parent interception until this gesture's ACTION_UP.
                    recyclerHandling = false;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        scrollCallback.onNestedScrollAccepted(View.SCROLL_AXIS_VERTICAL);
                    }

                    scrollCallback.requestDisallowInterceptTouchEvent(true);

                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("CardRecyclerViewV2", "onTouchEvent --> requestDisallowInterceptTouchEvent(true), recycler处理事件！！！");
                    }

                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_UP:
                            // Up ends the gesture, so the parent may intercept again on the next
                            // one.
                            scrollCallback.requestDisallowInterceptTouchEvent(false);
                            break;
                    }

                    //通知父类处理事件
                    super.onTouchEvent(ev);
                    // The list consumes the event whatever super returned.
                    touchEvent = true;
                }


            }
        }

        return touchEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Reports the axis chosen by the last onTouchEvent decision before super decides on
            // interception. Any exception from the callback, including one from a callback that
            // was never set, is caught and logged, so interception still goes ahead.
            if (recyclerHandling) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    scrollCallback.onNestedScrollAccepted(View.SCROLL_AXIS_NONE);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    scrollCallback.onNestedScrollAccepted(View.SCROLL_AXIS_VERTICAL);
                }
            }

        } catch (Exception e) {
            LogUtil.e("CardRecyclerViewV2", "onInterceptTouchEvent --> onNestedScrollAccepted exception = " + e);
        }
        // Tracking here as well means an ACTION_DOWN resets the position even when a child, not
        // this list, gets the later events.
        trackTouch(ev);

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 监听竖直方向的移动
     */
    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new YScrollDetector());
    }


    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            LogUtil.e("CardRecyclerViewV2", "YScrollDetector --> distanceY = " + distanceY);
            // GestureDetector passes distanceY as the previous Y minus the current Y, so a
            // negative value means the finger moved down. Only such scrolls are reported as
            // handled.
            return distanceY < 0 ? true : false;
        }
    }

    /**
     * 设置触摸事件回调
     */
    public void setScrollCallback(ScrollCallback scrollCallBack) {
        this.scrollCallback = scrollCallBack;
    }

    /**
     * Only a LinearLayoutManager is queried. Any other manager yields 0, which onTouchEvent treats
     * as being at the first item. An empty list gives NO_POSITION (-1), which does not count as
     * the first item.
     */
    private int getFirstVisiblePosition() {
        int topPosition = 0;
        LayoutManager layoutManager = getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            topPosition = linearLayoutManager.findFirstVisibleItemPosition();
        }

        return topPosition;
    }

    private void trackTouch(MotionEvent ev) {
        // ACTION_DOWN sets the starting point, and ACTION_MOVE gives the step since the last
        // event. Every other action, up and cancel included, clears all four values, so diffY is 0
        // and no downward hand-off happens on those events.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = ev.getRawX();
                lastRawY = ev.getRawY();
                diffX = 0;
                diffY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                diffX = ev.getRawX() - lastRawX;
                diffY = ev.getRawY() - lastRawY;
                lastRawX = ev.getRawX();
                lastRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                diffX = 0;
                diffY = 0;
                lastRawX = 0;
                lastRawY = 0;
                break;
            default:
                diffX = 0;
                diffY = 0;
                lastRawX = 0;
                lastRawY = 0;
                break;
        }
    }

}
