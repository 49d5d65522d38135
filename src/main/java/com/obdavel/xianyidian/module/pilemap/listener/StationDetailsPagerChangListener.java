/*
 * Relays page events to a MagicIndicator so its tabs track the pager, and on each page selection
 * also asks the AutoHeightViewPager to resize for the newly selected position.
 */
package com.obdavel.xianyidian.module.pilemap.listener;

import android.support.v4.view.ViewPager;

import com.obdavel.common.widget.magicindicator.MagicIndicator;
import com.obdavel.xianyidian.presenter.widget.AutoHeightViewPager;

public class StationDetailsPagerChangListener implements ViewPager.OnPageChangeListener {
    private MagicIndicator indicator;
    private AutoHeightViewPager viewPager;

    public StationDetailsPagerChangListener(MagicIndicator indicator, AutoHeightViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Resizing happens only on selection, not in onPageScrolled, so the height changes once
        // per settled page rather than on every scroll frame, and it runs before the indicator is
        // updated.
        viewPager.updateHeight(position);
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);
    }
}
