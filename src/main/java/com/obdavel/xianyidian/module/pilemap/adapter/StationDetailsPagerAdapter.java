/*
 * Shows a caller-supplied list of fragments as pager pages, where page n is the fragment at index
 * n.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class StationDetailsPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public StationDetailsPagerAdapter(FragmentManager fm,List<Fragment> fragmentManagerList) {
        super(fm);
        // The caller's list is stored without copying, so the caller must keep it in step with the
        // pager.
        this.fragments = fragmentManagerList;
    }


    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }


    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing, and getItem still assumes a non-null
        // list.
        return this.fragments == null ? 0 : this.fragments.size();
    }
}
