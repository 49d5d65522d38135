/*
 * Supplies the three pages of a station screen (station detail, pile state and comments), each
 * built from the model given to the constructor.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.module.pilemap.activity.CommentListFragment;

public class StationViewPager extends FragmentPagerAdapter {

    /**
     * Must match the branches in getItem. For any position without a branch, getItem returns null.
     */
    private static final int PAGE_COUNT = 3;
    private StationDetailModel stationModel;

    public StationViewPager(FragmentManager fm, StationDetailModel model) {

        super(fm);
        stationModel = model;
    }

    /**
     * FragmentPagerAdapter asks only for positions 0 to getCount()-1 and keeps the fragments it
     * gets back in its FragmentManager, so this runs only when no fragment exists yet for that
     * position.
     */
    @Override
    public Fragment getItem(int tempInt) {
        Fragment fragment = null;
        if (tempInt == 0) {
            fragment = new StationDetailFragment(stationModel);
        }
        if (tempInt == 1) {
            fragment = new PileStateFragment(stationModel);
        }
        if (tempInt == 2) {
            fragment = new CommentListFragment(stationModel);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
