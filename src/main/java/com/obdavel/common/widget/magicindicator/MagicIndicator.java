/*
 * Holds at most one CommonNavigator as its only child and forwards page offset and selection calls
 * to it, ignoring them while no navigator is set.
 */
package com.obdavel.common.widget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obdavel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Tab strip host: shows its navigator and passes the pager's page events on to it.
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        // The old navigator is removed first, so only the new one is shown and receives events.
        removeAllViews();
        this.navigator = navigator;
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CommonNavigator getNavigator() {
        return navigator;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            // positionOffsetPixels is dropped, since the navigator uses only the fractional
            // offset.
            navigator.onPageScrolled(position, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    /**
     * The navigator follows offsets and selections only.
     */
    public void onPageScrollStateChanged(int state) {
    }
}
