/*
 * Forwards every ViewPager page event (scroll offset, selection, scroll-state change) unchanged to
 * the MagicIndicator given in the constructor, so the indicator's tab highlight follows the pager;
 * nothing is relayed until this object is registered as the pager's page change listener.
 */
package com.obdavel.xianyidian.module.pilemap.listener;

import android.support.v4.view.ViewPager;

import com.obdavel.common.widget.magicindicator.MagicIndicator;

public class DetectPagerChangListener implements ViewPager.OnPageChangeListener {
    private MagicIndicator indicator;
    private ViewPager viewPager;

    public DetectPagerChangListener(MagicIndicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);
    }
}
