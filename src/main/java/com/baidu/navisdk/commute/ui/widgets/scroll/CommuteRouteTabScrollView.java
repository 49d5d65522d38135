/*
 * Vertical scroll container that shows a content view above a screen-tall blank footer and lets
 * the user drag the content up into that footer space. It measures itself to the content height
 * only and intercepts a gesture once vertical travel passes the touch slop. Each move goes first
 * to a nested-scrolling parent; this view then scrolls itself within 0 to boundHeight minus 10, at
 * full rate while the footer is hidden and halved once it shows. On release it either animates
 * back toward 0 when the scene adapter reports the top position, or flings on a fast swipe.
 */
package com.baidu.navisdk.commute.ui.widgets.scroll;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.baidu.navisdk.commute.R;
import com.baidu.navisdk.model.datastruct.ScrollPosition;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.ScreenUtil;

public class CommuteRouteTabScrollView extends NestedScrollView {

    private ViewGroup container;
    private View contentView;
    private View footerView;

    /**
     * Scrolling stops at boundHeight - 10 (490 by default). Upward drags are allowed only while
     * the footer's visible bottom stays above this value.
     */
    private int boundHeight = 500;


    private SceneScrollAdapter sceneScrollAdapter;

    /**
     * Reused output buffers for dispatchNestedPreScroll: consumed[1] receives the pixels the
     * parent took, and offsetInWindow how far this view moved in its window.
     */
    private final int[] offsetInWindow = new int[2];
    private final int[] consumed = new int[2];
    /**
     * Window offsets summed since ACTION_DOWN; event copies are shifted by them so velocity is
     * measured as if this view had not moved.
     */
    private final int[] scrollOffset = new int[2];

    // 底部未完全露出时滑动距离的缩减系数
    private int scrollDivisor = 2;

    private int lastY;
    private int downX;
    private int downY;
    private int touchSlop;
    private int maxFlingVelocity;
    private int minFlingVelocity;
    /**
     * Becomes true once a gesture moves past touchSlop. It makes onInterceptTouchEvent claim the
     * events and gates scrolling in onTouchEvent; both paths share it.
     */
    private boolean dragging;
    private boolean animating;

    private VelocityTracker velocityTracker;

    public CommuteRouteTabScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommuteRouteTabScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.nsdk_layout_commute_tab_scroll, this);
        // Nested scrolling lets an ancestor consume drag and fling distance first; fillViewport
        // stretches the child to at least this view's height.
        setNestedScrollingEnabled(true);
        setFillViewport(true);
        ViewConfiguration vc = ViewConfiguration.get(context);
        container = (ViewGroup) findViewById(R.id.tab_scroll_container);
        contentView = findViewById(R.id.commute_tab_view);

        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();

        // Created here but attached in onFinishInflate, which the framework calls only when this
        // view is inflated from XML.
        footerView = new View(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getInstance().getHeightPixels());
        container.addView(footerView, getChildCount(), lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int spec = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        // A spec of 0 is UNSPECIFIED, so the content reports its natural height at the exact inner
        // width.
        contentView.measure(spec, 0);
        int contentHeight = contentView.getMeasuredHeight();
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView",
                    "onMeasure --> widthMeasureSpec = " + widthMeasureSpec + ", heightMeasureSpec = " + heightMeasureSpec
                    + ", contentHeight = " + contentHeight
                    + ", getPaddingLeft() = " + getPaddingLeft() + ", getPaddingRight() = " + getPaddingRight()
                    + ", getPaddingTop() = " + getPaddingTop() + ", getPaddingBottom() = " + getPaddingBottom());
        }

        // Height is padding plus content only, so the footer adds nothing to it; with 8 px top and
        // bottom padding and 300 px of content, the view is 316 px tall.
        setMeasuredDimension(widthMeasureSpec, getPaddingTop() + contentHeight + getPaddingBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView", "onInterceptTouchEvent() --> event = " + ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);


        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel; the nested offsets restart for the new gesture.
                downY = (int) (ev.getY() + 0.5f);
                lastY = downY;
                scrollOffset[0] = scrollOffset[1] = 0;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;

            case MotionEvent.ACTION_MOVE:
                final int x = (int) (ev.getX() + 0.5f);
                final int y = (int) (ev.getY() + 0.5f);

                if (!dragging) {
                    int xDiff = x - downX;
                    int yDiff = y - downY;
                    if (Math.abs(yDiff) > touchSlop) {
                        // lastY jumps to the slop boundary so the first scroll step skips the slop
                        // distance: downY 100, slop 16 and y 130 give lastY 116.
                        lastY = downY + (yDiff < 0 ? -1 : 1) * touchSlop;
                        dragging = true;
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
                stopNestedScroll();
                dragging = false;
                break;

            case MotionEvent.ACTION_UP:
                velocityTracker.clear();
                stopNestedScroll();
                break;
        }

        // Returning true takes the rest of the gesture from the children and sends it to
        // onTouchEvent.
        return dragging;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView", "onTouchEvent() --> event = " + event);
        }
        final int action = event.getAction();
        final int y = (int) (event.getY() + 0.5f);
        final MotionEvent vtev = MotionEvent.obtain(event);
        if (action == MotionEvent.ACTION_DOWN) {
            scrollOffset[1] = scrollOffset[0] = 0;
        }
        vtev.offsetLocation(scrollOffset[0], scrollOffset[1]);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(vtev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = (int) (y + 0.5f);
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = lastY - y;
                Rect contentRect = new Rect();
                // getLocalVisibleRect reports whether any part is on screen and fills the rect in
                // the view's own coordinates; a nonzero top means the content's top edge is
                // scrolled out of sight.
                boolean isVisibleContentView = contentView.getLocalVisibleRect(contentRect);
                Rect footerRect = new Rect();
                boolean isVisibleFooterView = footerView.getLocalVisibleRect(footerRect);

                // dy is positive when the finger moves up. Both tests use dy before the parent's
                // share is removed; downward drags may scroll only while scrollY is above 0 and
                // the content's top is hidden.
                boolean isCouldScrollTop = dy < 0 && isVisibleContentView && contentRect.top != 0 && getScrollY() > 0;
                // With boundHeight 500, a footer whose visible part ends at 320 still allows
                // upward scrolling, but one ending at 520 does not.
                boolean isCouldScrollBottom = dy > 0 && (!isVisibleFooterView || footerRect.bottom < boundHeight);
                boolean isCouldScroll = isCouldScrollTop || isCouldScrollBottom;

                if (dispatchNestedPreScroll(0, dy, consumed, offsetInWindow)) {
                    // Only what the parent left over is applied locally, and the window shift is
                    // added to both the event copy and the running offsets.
                    dy -= consumed[1];
                    vtev.offsetLocation(offsetInWindow[0], offsetInWindow[1]);
                    scrollOffset[0] += offsetInWindow[0];
                    scrollOffset[1] += offsetInWindow[1];
                }

                if (LogUtil.LOGGABLE) {
                    LogUtil.e("CommuteRouteTabScrollView", "onTouchEvent --> contentViewRevealRect = " + contentRect);
                    LogUtil.e("CommuteRouteTabScrollView", "onTouchEvent --> footViewRevealRect = " + footerRect);
                    LogUtil.e("CommuteRouteTabScrollView", "onTouchEvent --> isFootViewReveal = " + isVisibleFooterView
                            + ", isCouldScrollTop = " + isCouldScrollTop + ", isCouldScrollBottom = " + isCouldScrollBottom
                            + ", isCouldScroll = " + isCouldScroll);
                }
                // The slop is taken out of the first dragging step: dy 20 with slop 16 scrolls
                // only 4.
                if (!dragging && Math.abs(dy) > touchSlop) {
                    if (dy > 0) {
                        dy -= touchSlop;

                    } else {
                        dy += touchSlop;
                    }
                    dragging = true;
                }

                if (dragging) {
                    lastY = y - offsetInWindow[1];
                    if (isCouldScroll) {
                        // Integer division truncates, so with the divisor 2 a dy of 7 scrolls 3
                        // pixels.
                        if (isCouldScrollBottom && !isVisibleFooterView) {
                            scrollByLimited(0 ,dy);
                        } else {
                            scrollByLimited(0, dy / scrollDivisor);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                velocityY = -velocityY;
                // The scroll-back check takes precedence over a fling. Velocity here is in pixels
                // per second, negated to share dy's sign, and the fling threshold is a literal
                // 1000 px/s.
                if (getScrollY() > 0 && sceneScrollAdapter != null && sceneScrollAdapter.getCurrentPosition() == ScrollPosition.TOP) {
                    startAnimation(new ScrollBackAnimation());
                } else if (Math.abs(velocityY) > 1000) {
                    // If the parent does not claim the pre-fling, it is told this view consumed
                    // the fling. This view then flings itself with the velocity clamped to plus or
                    // minus maxFlingVelocity.
                    if (!dispatchNestedPreFling(0, velocityY)) {
                        dispatchNestedFling(0, velocityY, true);
                        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                        fling(Math.max(-maxFlingVelocity, Math.min(velocityY, maxFlingVelocity)));
                    }
                }
                stopNestedScroll();
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
                break;
        }
        vtev.recycle();
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t ,r, b);
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView",
                    "onLayout: changed = " + changed + ", l = " + l + ", t = " + t + ", r = " + ", b = " + b);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView", "scrollTo: x = " + x + ", y = " + y);
        }
        // x is dropped, so every scroll path, including fling and scrollByLimited, moves only
        // vertically.
        super.scrollTo(0, y);
    }

    public void setBoundHeight(int boundHeight) {
        this.boundHeight = boundHeight;
    }

    /**
     * Read only on ACTION_UP; with no adapter set, a release never starts the scroll-back
     * animation.
     */
    public void setSceneScrollAdapter(SceneScrollAdapter sceneScrollAdapter) {
        this.sceneScrollAdapter = sceneScrollAdapter;
    }

    private void scrollByLimited(int dx, int dy) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView", "scrollByWithLimit() --> dx = " + dx + ", dy = " + dy
                    + ", getScrollX() = " + getScrollX() + ", getScrollY() = " + getScrollY());
        }
        // Zero deltas return early; otherwise the target y is clamped to 0 through boundHeight -
        // 10. With bound 500, scrollY 480 and dy 30, the target 510 becomes 490.
        if (dx == 0 && dy == 0) {
            return;
        }

        int expectX = getScrollX() + dx;
        int expectY = getScrollY() + dy;

        // 限制滑动范围
        if (expectY < 0) {
            expectY = 0;
        } else if (expectY > boundHeight - 10) {
            expectY = boundHeight - 10;
        }
        scrollTo(expectX, expectY);
    }

    /**
     * Animation used as a frame timer: over 300 ms with an accelerating curve, each frame scrolls
     * by (scrollY - boundHeight) times progress. While scrollY is below boundHeight that step is
     * negative and moves toward 0; with scrollY 300, bound 500 and progress 0.2, it scrolls by -40
     * to 260.
     */
    private final class ScrollBackAnimation extends Animation {

        private float fromValue = 0;

        private float toValue = 1;

        private ScrollBackAnimation() {
            animating = true;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            float progress = fromValue + (toValue - fromValue) * interpolatedTime;
            if (LogUtil.LOGGABLE) {
                LogUtil.e("CommuteRouteTabScrollView", "applyTransformation: progress = " + progress
                        + ", getScrollY() = " + getScrollY());
                int dy = (int) ((getScrollY() - boundHeight) * progress);
                LogUtil.e("CommuteRouteTabScrollView", "applyTransformation: dy = " + dy);
            }

            CommuteRouteTabScrollView.this.scrollByLimited(0, (int) ((getScrollY() - boundHeight) * progress));
            if (progress == 1) {
                animating = false;
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // Duration and interpolator are set here, when the view initializes the animation
            // before its first frame.
            setDuration(300);
            setInterpolator(new AccelerateInterpolator());
        }
    }
}
