/*
 * A RecyclerView that decides, touch by touch, whether it or the page around it should take a
 * vertical drag. onInterceptTouchEvent and onTouchEvent both feed updateTouchPosition, which keeps
 * the shared lastX/lastY/diffX/diffY state. They report their choice through the ScrollCallback.
 * When the list sits at its top and the finger moves down, nested scrolling is switched off and
 * the parent may intercept; otherwise the list scrolls itself. Interception follows a gesture
 * detector that compares vertical with horizontal distance, and below API 21 also whether the
 * press landed on a type-1 item and then moved. The measured height always comes from the screen
 * size.
 */
package com.baidu.navisdk.module.routeresultbase.view.support.widgit.cardlayout;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapframework.widget.PageScrollStatus;
import com.baidu.navisdk.module.routeresult.RouteResultManager;
import com.baidu.navisdk.module.routeresult.model.RouteResultConfig;
import com.baidu.navisdk.module.routeresultbase.interfaces.ScrollCallback;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.ScreenUtil;

public class CardRecyclerVew extends RecyclerView {

    private static final String TAG = "CardRecyclerVew";

    /**
     * Set as this view's tag in initGestureDetectors, so a getTag() identity check against this
     * object recognizes instances of this list.
     */
    public static final Object scrollTag = new Object();
    /**
     * 处理recyclerview的scroll滑动的回调
     */
    private ScrollCallback scrollCallback;
    private GestureDetector verticalGestureDetector;
    /**
     * Fed every intercepted event; its listener reports true once a scroll is more vertical than
     * horizontal.
     */
    private GestureDetector scrollGestureDetector;

    public CardRecyclerVew(Context context) {
        this(context, null);
    }

    public CardRecyclerVew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardRecyclerVew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetectors();
    }

    /**
     * 是否禁止了NestedScroll
     */
    private boolean nestedScrollDisabled = false;

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // super still measures the width. The height is then replaced, so the heightSpec from the
        // parent has no effect on the final height.
        super.onMeasure(widthSpec, heightSpec);
        // 高度为屏幕高度减去底部偏移和状态栏高度
        boolean getStatusBar = ScreenUtil.getInstance().isNavibarShown();
        // Uses the visible screen height when the navigation bar is shown and the absolute height
        // otherwise, then subtracts the bottom offset and the status bar. For example, 1920 px, a
        // 300 px offset and a 60 px status bar give 1560 px.
        int dis = (getStatusBar ? ScreenUtil.getInstance().getHeightPixels() : ScreenUtil.getInstance().getAbsoluteHeight())
                - ScreenUtil.getInstance().dip2px(RouteResultConfig.bottomOffset) - ScreenUtil.getInstance().getStatusBarHeight(
                RouteResultManager.getInstance().getContext());
        setMeasuredDimension(getMeasuredWidth(), dis);
    }

    /**
     * 设置ScrollCallback
     */
    public void setScrollCallBack(ScrollCallback scrollCallBack) {
        this.scrollCallback = scrollCallBack;
    }

    private void initGestureDetectors() {
        verticalGestureDetector = new GestureDetector(getContext(), new VerticalScrollDetector());
        scrollGestureDetector = new GestureDetector(getContext(), new ScrollDirectionDetector());
        setNestedScrollingEnabled(true);
        // Tags the view with the shared sentinel object.
        setTag(scrollTag);
    }

    /**
     * Raw screen coordinates of the previous event; diffY > 0 means the finger moved down since
     * the previous MOVE, because raw Y grows downward.
     */
    private double lastX = 0, lastY = 0;
    /**
     * Press point, recorded only on the pre-API-21 path, to tell whether the finger has moved
     * since the press.
     */
    private double downX = 0, downY = 0;
    private double diffX, diffY;
    private boolean touchDownOnRouteDetail;

    /**
     * Without a callback the list behaves as a plain RecyclerView. With one, it returns true only
     * when the event was passed to super.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        if (scrollCallback == null) {
            return super.onTouchEvent(ev);
        }
        // If onInterceptTouchEvent already ran for this same MOVE, the diffs computed here are 0,
        // because lastX/lastY already hold this event's position.
        updateTouchPosition(ev);
        boolean rs = false;
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                onNestedScrollAccepted(null, null, ViewCompat.SCROLL_AXIS_VERTICAL);
            }
        } catch (Exception e) {
            // Any failure of the nested-scroll call is only logged, and the touch is still handled
            // below.
            LogUtil.e(TAG, "onTouchEvent --> onNestedScrollAccepted exception = " + e);
        }

        LogUtil.e(TAG, "onTouchEvent --> MotionEvent = " + ev.getAction());
        LogUtil.e(TAG, "onTouchEvent --> getStatus = " + scrollCallback.getScrollStatus());
        LogUtil.e(TAG, "onTouchEvent --> mLastX = " + lastX + ", mLastY = " + lastY + ", mDiffX = " + diffX + ", mDiffY = " + diffY);
        // 非TOP/NULL状态且禁止touch时，不处理touch事件
        if (scrollCallback.getScrollStatus() != PageScrollStatus.TOP && scrollCallback.getScrollStatus() != PageScrollStatus.NULL && scrollCallback
                .isTouchDisabled()) {
            // The event is dropped and false is returned, so the list neither scrolls nor consumes
            // the touch.
            LogUtil.e(TAG, "onTouchEvent --> recycler不处理事件！！！");
        } else {
            // Offset of the first attached child; an empty list counts as being at the top.
            int top = (getChildAt(0) == null) ? 0 : getChildAt(0).getTop();
            int topPosition = getFirstVisiblePosition();

            LogUtil.e(TAG, "onTouchEvent --> top = " + top + ", topPosition = " + topPosition);
            // 列表在最顶，并且手指向下滑动，则不响应列表的Touch事件
            if (top == 0 && topPosition == 0 && diffY > 0) {
                // For example, the first item is at position 0 with top 0 and the finger moved
                // down 12 px (diffY = 12). The parent may then intercept, nested scrolling stops,
                // and false is returned.
                nestedScrollDisabled = true;
                setNestedScrollingEnabled(false);
                if (Build.VERSION.SDK_INT >= 21) {
                    scrollCallback.setScrollState(ViewCompat.SCROLL_AXIS_NONE);
                }
                scrollCallback.setDisallowIntercept(false);
                LogUtil.e(TAG, "onTouchEvent --> requestDisallowInterceptTouchEvent(false), recycler不处理事件！！！");
            } else {
                // A DOWN always lands here, because updateTouchPosition zeroes diffY on DOWN.
                nestedScrollDisabled = false;
                if (Build.VERSION.SDK_INT >= 21) {
                    scrollCallback.setScrollState(ViewCompat.SCROLL_AXIS_VERTICAL);
                }
                setNestedScrollingEnabled(true);
                scrollCallback.setDisallowIntercept(true);
                LogUtil.e(TAG, "onTouchEvent --> requestDisallowInterceptTouchEvent(true), recycler处理事件！！！");

                switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    // On lift, nested scrolling is switched off and the parent may intercept
                    // again, before super finishes the gesture.
                    setNestedScrollingEnabled(false);
                    scrollCallback.setDisallowIntercept(false);
                    break;
                }
                super.onTouchEvent(ev);
                rs = true;
            }
        }
        return rs;
    }

    /**
     * DOWN records the position and zeroes the diffs. MOVE measures from the previous event and
     * then advances it: lastY 500 and rawY 520 give diffY 20. UP, CANCEL and any other action
     * code, including multi-touch pointer actions since getAction keeps the pointer index bits,
     * zero all four values.
     */
    private void updateTouchPosition(final MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastX = ev.getRawX();
            lastY = ev.getRawY();
            diffX = 0;
            diffY = 0;
            break;
        case MotionEvent.ACTION_MOVE:
            diffX = ev.getRawX() - lastX;
            diffY = ev.getRawY() - lastY;
            lastX = ev.getRawX();
            lastY = ev.getRawY();
            break;
        case MotionEvent.ACTION_UP:
            diffX = 0;
            diffY = 0;
            lastX = 0;
            lastY = 0;
            break;
        default:
            diffX = 0;
            diffY = 0;
            lastX = 0;
            lastY = 0;
            break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        boolean result = super.dispatchTouchEvent(ev);
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Syncs the callback's scroll state with the choice the last onTouchEvent made.
        // Exceptions, including the one raised when no callback is set, are logged and ignored.
        try {
            if (nestedScrollDisabled) {
                if (Build.VERSION.SDK_INT >= 21) {
                    scrollCallback.setScrollState(ViewCompat.SCROLL_AXIS_NONE);
                }
            } else {
                if (Build.VERSION.SDK_INT >= 21) {
                    scrollCallback.setScrollState(ViewCompat.SCROLL_AXIS_VERTICAL);
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "onInterceptTouchEvent --> onNestedScrollAccepted exception = " + e);
        }

        updateTouchPosition(ev);
        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG, "onInterceptTouchEvent --> mLastX = " + lastX + ", mLastY = " + lastY + ", mDiffX = " + diffX + ", mDiffY = " + diffY);
        }
        boolean flag;
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, interception depends only on the direction detector.
            flag = scrollGestureDetector.onTouchEvent(ev);
        } else {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Below API 21, remembers whether the press hit a type-1 item, so later MOVEs can
                // claim the gesture.
                touchDownOnRouteDetail = isTouchDownOnRouteDetailView(ev);
                downX = ev.getRawX();
                downY = ev.getRawY();
                if (LogUtil.LOGGABLE) {
                    LogUtil.e(TAG, "onInterceptTouchEvent --> isTouchDownOnRouteDetail = " + touchDownOnRouteDetail);
                }
                flag = scrollGestureDetector.onTouchEvent(ev);
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                touchDownOnRouteDetail = false;
                downX = 0;
                downY = 0;
                flag = scrollGestureDetector.onTouchEvent(ev);
            } else {
                // 相对按下位置移动超过1像素
                boolean shouldMove = Math.abs(downY - ev.getRawY()) > 1 || Math.abs(downX - ev.getRawX()) > 1;
                // For example, a press at (100, 400) followed by a move to (100, 402) gives |400 −
                // 402| = 2 > 1, so the list counts as moved.
                if (LogUtil.LOGGABLE) {
                    LogUtil.e(TAG, "onInterceptTouchEvent --> shouldMove = " + shouldMove);
                }
                // 在路线详情上按下并已移动，则拦截事件
                if (shouldMove && touchDownOnRouteDetail) {
                    // Claims the gesture as soon as a press on that item moves, even if the
                    // movement is more horizontal than vertical.
                    flag = true;
                } else {
                    flag = scrollGestureDetector.onTouchEvent(ev);
                }
            }
        }

        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG, "onInterceptTouchEvent --> flag = " + flag);
        }

        if (flag) {
            // The result is always true here. super is still called so RecyclerView records the
            // touch it needs to start scrolling.
            flag = super.onInterceptTouchEvent(ev) || flag;
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "onInterceptTouchEvent --> 拦截垂直滑动事件, flag = " + flag);
            }

        } else {
            // The result is always false here. super still runs so its internal touch tracking
            // stays current for later events.
            flag = super.onInterceptTouchEvent(ev) && flag;
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "onInterceptTouchEvent --> 不拦截水平滑动事件, flag = " + flag);
            }
        }
        return flag;
    }

    /**
     * Only a DOWN can return true. Adapter positions 0 and 1 are checked for view type 1, and when
     * both match, position 1 wins because it is checked last. findViewByPosition gives null for
     * items not laid out, and then that item is skipped.
     */
    private boolean isTouchDownOnRouteDetailView(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float downX = event.getRawX();
            float downY = event.getRawY();
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "isTouchDownOnRouteDetailView --> downX = " + downX + ", downY = " + downY);
            }

            View routeDetailView = null;

            View item1 = getLayoutManager().findViewByPosition(0);
            View item2 = getLayoutManager().findViewByPosition(1);
            if (item1 != null) {
                final int type0 = getLayoutManager().getItemViewType(item1);
                if (type0 == 1) {
                    routeDetailView = item1;
                }
            }

            if (item2 != null) {
                final int type1 = getLayoutManager().getItemViewType(item2);
                if (type1 == 1) {
                    routeDetailView = item2;
                }
            }

            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "isTouchDownOnRouteDetailView --> routeDetailView = " + routeDetailView);
            }
            if (routeDetailView != null) {
                // 计算view的左上角坐标
                int x = 0;
                int y = 0;
                int[] location = new int[2];
                routeDetailView.getLocationOnScreen(location);
                x = location[0]; // 视图在水平方向开始的位置（Left）
                y = location[1]; // 视图在垂直方向开始的位置（Top）
                int viewHeight = routeDetailView.getHeight();
                int viewWidth = routeDetailView.getWidth();
                if (LogUtil.LOGGABLE) {
                    LogUtil.e(TAG, "isTouchDownOnRouteDetailView --> x = " + x + ", y = " + y + ", viewWidth = " + viewWidth + ", viewHeight" + viewHeight);
                }

                // A hit test in screen coordinates with inclusive edges. For example, a view at
                // (0, 300) sized 1080×400 contains a press at (500, 650), since 300 ≤ 650 ≤ 700.
                if (downX >= x && downX <= x + viewWidth && downY >= y && downY <= y + viewHeight) {
                    return true;
                }
            }
        }
        return false;
    }

    private int recyclerViewHeight;

    public void setRecyclerViewHeight(int recyclerViewHeight) {
        this.recyclerViewHeight = recyclerViewHeight;
    }

    /**
     * Returns 0 for layout managers that are not linear. For an empty linear list,
     * findFirstVisibleItemPosition gives -1, so the at-top check in onTouchEvent fails.
     */
    private int getFirstVisiblePosition() {
        int firstVisiblePosition = 0;
        RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            firstVisiblePosition = linearManager.findFirstVisibleItemPosition();
        }
        return firstVisiblePosition;
    }

    /**
     * 检测手指向下滑动
     */
    class VerticalScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1,
                                MotionEvent e2, float distanceX, float distanceY) {
            LogUtil.e(TAG, "YScrollDetector --> distanceY = " + distanceY);
            // distanceY is the last Y minus the current Y, so it is negative while the finger
            // moves down.
            return distanceY < 0;
        }
    }

    /**
     * 垂直滑动距离大于水平滑动距离时返回true
     */
    class ScrollDirectionDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (LogUtil.LOGGABLE) {
                float diff = Math.abs(distanceY) - Math.abs(distanceX);
                LogUtil.e(TAG, "ScrollDetector --> distanceX = " + distanceX + ", distanceY = " + distanceY + ", diff = " + diff);
            }
            // A tie counts as horizontal: distanceX 5 and distanceY -5 give false. onScroll is
            // only called after the touch slop is passed, and the inherited onDown returns false,
            // so a DOWN alone never makes the detector report true.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
