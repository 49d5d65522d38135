/*
 * Gives the indicator one title per list entry and binds each title's tap to the pager page at the
 * same index, so the list must be in page order.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obdavel.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.List;

/**
 * Titles of a pager's pages; a tap shows that page.
 */
public class TitleNavigatorAdapter extends CommonNavigatorAdapter {

    private final ViewPager viewPager;
    private final List<String> titles;

    public TitleNavigatorAdapter(ViewPager viewPager, List<String> titles) {
        this.viewPager = viewPager;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public View getTitleView(Context context, final int index) {
        // index is captured per title, so a tap on the third title shows page 2.
        return createTitleView(context, titles.get(index), v -> viewPager.setCurrentItem(index));
    }
}
