/*
 * Gives a pager one page for each fragment in a list the caller supplies, in list order.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CarDetectPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public CarDetectPagerAdapter(FragmentManager fm, List<Fragment> fragmentManagerList) {
        super(fm);
        // Only the reference is stored, so later changes to the caller's list change the pages
        // this adapter reports.
        fragments = fragmentManagerList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, while getItem still throws for an index outside the
        // list.
        return fragments == null ? 0 : fragments.size();
    }
}
