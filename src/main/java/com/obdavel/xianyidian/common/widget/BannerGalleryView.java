/*
 * Shows a horizontally paging image banner on top of Gallery that loops without end, with optional
 * dot and "n/total" page indicators and a timer-driven auto-advance. init stores the settings and
 * builds one ImageView per URL or resource id. It then attaches an adapter that reports
 * Integer.MAX_VALUE items once there are two or more pages, so adapter positions wrap onto pages
 * by modulo, and starts the timer. The Timer thread only posts a message, and the handler then
 * advances one page as a right D-pad press would. A touch stops the timer and lifting or
 * cancelling restarts it, while selection callbacks keep currentPosition, the dots and the number
 * text in step.
 */
package com.obdavel.xianyidian.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.animation.ImageLoader2;
import com.obdavel.xianyidian.sdk.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BannerGalleryView extends Gallery implements View.OnTouchListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Delay and period, in milliseconds, of the auto-advance; zero or less keeps startAutoScroll
     * from ever creating a timer.
     */
    private int switchTime;
    /**
     * Non-null only while auto-advance runs; stopAutoScroll cancels it and sets it back to null,
     * because a cancelled java.util.Timer cannot take new tasks.
     */
    private Timer timer;
    // 当前页
    private int currentPosition = 0;
    // 上一次位置
    private int lastPosition = 0;
    private Context context;

    /**
     * When non-null this decides both how many pages there are and where they come from; adsId is
     * then ignored.
     */
    private String[] imageUrls;

    private int[] adsId;

    /**
     * The real pages; every adapter position maps into this list as position % size.
     */
    private List<ImageView> pageViews;

    /**
     * Height in pixels, converted in init from the dp value passed in, and applied to the gallery
     * and to each page.
     */
    private int height;

    private LinearLayout ovalLayout;
    private LinearLayout numLayout;
    private TextView currentNumView;
    private TextView totalNumView;
    private OnItemClickListener listener;

    /**
     * Background resources for the selected dot and for every other dot.
     */
    private int focusedId;

    private int normalId;

    // 此处的变量用于判断是否与父View产生滑动事件
    private int touchSlop;
    /**
     * Coordinates of the previous event, so dispatchTouchEvent can measure the movement between
     * two consecutive events.
     */
    float lastX, lastY; // 记录上次触笔的位置

    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BannerGalleryView.this.onScroll(null, null, 1.0f, 0);
            // The DPAD_RIGHT key makes Gallery move to the next item, which fires onItemSelected
            // and so moves the indicators as well.
            BannerGalleryView.this.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        }
    };

    public BannerGalleryView(Context context) {
        super(context);
    }

    public BannerGalleryView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public BannerGalleryView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    /**
     * getLayoutParams() must already be non-null here, so call this only after the view has layout
     * params. Image URLs take precedence over resource ids, so adsId is read only when imageUrls is
     * null.
     */
    public void init(Context context, String[] imageUrls, int[] adsId, int switchTime,
                     LinearLayout ovalLayout, LinearLayout numLayout,
                     int focusedId, int normalId, ImageView.ScaleType scaleType, int viewHeight) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.adsId = adsId;
        this.switchTime = switchTime;
        this.ovalLayout = ovalLayout;
        this.numLayout = numLayout;
        this.focusedId = focusedId;
        this.normalId = normalId;
        this.scaleType = scaleType;
        this.height = DensityUtil.dip2px(getContext(), viewHeight);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The paging touch slop, scaled for the screen density; dispatchTouchEvent uses it to tell
        // a real vertical drag from jitter.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);

        // Must run before createNumIndicator and before the adapter is set, since both read
        // pageViews.size().
        createPages();
        // Before the first selection, which sets the page number's text.
        createNumIndicator();
        setAdapter(new GalleryAdapter());

        // Throws if the view has no layout params yet, as the init doc says.
        getLayoutParams().height = height;

        setOnItemClickListener(this);
        setOnTouchListener(this);
        setOnItemSelectedListener(this);
        setSoundEffectsEnabled(false);
        // Each page change, whether from a key, a fling or the timer, animates over 700 ms.
        setAnimationDuration(700);
        setUnselectedAlpha(1.0F);
        setSpacing(0);
        if (pageViews.size() > 0) {
            // Starts near the middle of the huge virtual range, rounded down to a multiple of the
            // page count so page 0 shows first and the user can scroll either way; with 3 pages,
            // 2147483647 / 2 = 1073741823, / 3 = 357913941, * 3 = 1073741823, and 1073741823 % 3 =
            // 0. With one page the count is 1, so the selection is 0.
            setSelection((getCount() / 2 / pageViews.size()) * pageViews.size());
        }
        setFocusableInTouchMode(true);

        // Highlights dot 0 to match the page selected above and resets lastPosition.
        updateOvalIndicators();

        // Does nothing when there are fewer than two pages or switchTime is not positive.
        startAutoScroll();
    }

    /**
     * Builds one ImageView per entry, counting imageUrls when it is non-null and adsId otherwise,
     * so one of the two arrays must be non-null.
     */
    private void createPages() {
        pageViews = new ArrayList<ImageView>();
        int len;
        if (imageUrls != null) {
            len = imageUrls.length;
        } else {
            len = adsId.length;
        }

        for (int i = 0; i < len; i++) {
            ImageView imageview = new ImageView(context);
            imageview.setScaleType(scaleType);
            imageview.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            LayoutParams layoutParams = (LayoutParams) imageview.getLayoutParams();
            // The WRAP_CONTENT height set just above is replaced with the fixed pixel height.
            layoutParams.height = this.height;

            if (imageUrls == null) {
                imageview.setImageResource(adsId[i]);
            } else {
                ImageLoader2.getInstance().displayImage(context, imageUrls[i], imageview, R.drawable.pile_detail_default);
            }
            pageViews.add(imageview);
        }
    }

    /**
     * With fewer than two pages the dot row is emptied and collapsed to height 0. Otherwise each
     * dot is a square 70% of the row's height with 20% side margins, so a 40 px row gives 28 px
     * dots with 8 px margins; all dots share one LayoutParams object.
     */
    private void updateOvalIndicators() {
        if (ovalLayout != null && pageViews.size() < 2) {
            ovalLayout.removeAllViews();
            ovalLayout.getLayoutParams().height = 0;

        } else if (ovalLayout != null) {
            ovalLayout.removeAllViews();
            int Ovalheight = (int) (ovalLayout.getLayoutParams().height * 0.7);
            int Ovalmargin = (int) (ovalLayout.getLayoutParams().height * 0.2);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Ovalheight, Ovalheight);
            layoutParams.setMargins(Ovalmargin, 0, Ovalmargin, 4);
            for (int i = 0; i < pageViews.size(); i++) {
                View view = new View(context);
                view.setLayoutParams(layoutParams);
                view.setBackgroundResource(normalId);
                ovalLayout.addView(view);
            }
            // Dot 0 is focused, and lastPosition is set to 0 so that the next onItemSelected
            // clears the right dot.
            ovalLayout.getChildAt(0).setBackgroundResource(focusedId);
            lastPosition = 0;
        }
    }

    /**
     * Shows the current page in 11sp next to "/total" in 9sp; the text starts at "1" and
     * onItemSelected updates it later.
     */
    private void createNumIndicator() {
        if (numLayout != null) {
            numLayout.removeAllViews();
            currentNumView = new TextView(context);
            currentNumView.setTextSize(11);
            currentNumView.setTextColor(getResources().getColor(R.color.white));
            totalNumView = new TextView(context);
            totalNumView.setTextSize(9);
            totalNumView.setTextColor(getResources().getColor(R.color.white));
            currentNumView.setText("1");
            totalNumView.setText("/" + pageViews.size());
            numLayout.addView(currentNumView);
            numLayout.addView(totalNumView);
        }
    }

    @Override
    public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
        onKeyDown(
                isSwipeRight(paramMotionEvent1, paramMotionEvent2) ? KeyEvent.KEYCODE_DPAD_LEFT
                        : KeyEvent.KEYCODE_DPAD_RIGHT, null);
        return true;
    }

    private boolean isSwipeRight(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2) {
        // True only when the finger ends more than 50 px to the right of where it started: 100 to
        // 160 is a right swipe, while 100 to 140 is not, so onFling moves to the next page.
        return paramMotionEvent2.getX() > paramMotionEvent1.getX() + 50;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                               long arg3) {
        // Maps the virtual position to a page index; with 3 pages, position 1073741825 gives 2,
        // shown as "3".
        currentPosition = position % pageViews.size();
        if (ovalLayout != null && pageViews.size() > 1) {
            // Clears the old dot and focuses the new one, then remembers the new one for the next
            // call.
            ovalLayout.getChildAt(lastPosition).setBackgroundResource(normalId);
            ovalLayout.getChildAt(currentPosition).setBackgroundResource(focusedId);
            lastPosition = currentPosition;
        }
        if (numLayout != null && pageViews.size() > 0) {
            currentNumView.setText("" + (currentPosition + 1));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * Reports Integer.MAX_VALUE items for two or more pages, so the banner appears to loop; zero
     * or one page gives a plain count.
     */
    class GalleryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pageViews.size() < 2 ? (pageViews.size()) : (Integer.MAX_VALUE);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int pisition, View convertView, ViewGroup parent) {
            // Returns the same shared ImageView for every position that maps to that page, and
            // convertView is never used.
            return pageViews.get(pisition % pageViews.size());
        }

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        if (listener != null) {
            listener.onItemClick2(currentPosition);
        }
    }

    public void setMyOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void stopAutoScroll() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The null check keeps a second timer from being created. The first tick comes after
     * switchTime and then repeats every switchTime, and since it runs on the Timer's own thread it
     * only posts a message to the handler.
     */
    public void startAutoScroll() {
        if (timer == null && pageViews.size() > 1 && switchTime > 0) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendMessage(handler.obtainMessage(1));
                }
            }, switchTime, switchTime);
        }
    }

    /**
     * Receives the 0-based page index.
     */
    public interface OnItemClickListener {
        public void onItemClick2(int position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (currentPosition == 0) {

            float x = ev.getX();
            float y = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float xDiff = Math.abs(x - lastX);
                    float yDiff = Math.abs(y - lastY);
                    if (xDiff > 0 && (x - lastX) < 0 && 0.5F * xDiff > yDiff) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (yDiff > (float) touchSlop && xDiff < (float) touchSlop) { // 必须把y轴的判断放在else里面，否则一些小的移动也会放行
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Stored only while on page 0; the first move after leaving another page therefore
            // measures from older coordinates.
            lastX = x;
            lastY = y;
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
