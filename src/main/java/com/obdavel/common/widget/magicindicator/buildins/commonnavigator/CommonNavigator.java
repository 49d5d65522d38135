/*
 * Lays out one equal-width title per adapter item and draws an underline itself after its
 * children. currentIndex marks the selected title, and scrollPosition, a fractional page index,
 * places the underline. A selection snaps the underline to an index, while scroll events move it
 * between titles.
 */
package com.obdavel.common.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obdavel.common.widget.magicindicator.buildins.UIUtil;
import com.obdavel.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.obdavel.xianyidian.R;

/**
 * Equal-width titles from an adapter with an underline under the current one; the underline
 * follows the pager's scroll offset.
 */
public class CommonNavigator extends FrameLayout {

    private final LinearLayout titleContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private int currentIndex;
    private float scrollPosition;

    public CommonNavigator(Context context) {
        super(context);
        setWillNotDraw(false);
        titleContainer = new LinearLayout(context);
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        indicatorHeight = UIUtil.dip2px(context, 2);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        titleContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            titleContainer.addView(adapter.getTitleView(getContext(), i),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Reapplies the stored index so the new titles show the right selection.
        onPageSelected(currentIndex);
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void onPageSelected(int index) {
        currentIndex = index;
        scrollPosition = index;
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            titleContainer.getChildAt(i).setSelected(i == index);
        }
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset) {
        // Position 1 at offset 0.5 places the underline halfway between titles 1 and 2.
        scrollPosition = position + positionOffset;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = titleContainer.getChildCount();
        if (count == 0) {
            return;
        }
        float width = (float) getWidth() / count;
        // The underline is half a title wide and centred in it: with 3 titles in 900px each title
        // is 300px, and scrollPosition 1 draws the underline from 375 to 525.
        float left = scrollPosition * width + width / 4;
        // It fills the bottom indicatorHeight (2dp) pixels of the view.
        canvas.drawRect(left, getHeight() - indicatorHeight, left + width / 2, getHeight(), indicatorPaint);
    }
}
