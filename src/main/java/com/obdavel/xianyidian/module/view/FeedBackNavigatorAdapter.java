/*
 * Gives the tab strip one title per string in titles. Each title view's click first moves the
 * FragmentContainerHelper to that index, then tells the listener. The count and the titles are
 * read from the list as given.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.view.View;

import com.obdavel.common.widget.magicindicator.FragmentContainerHelper;
import com.obdavel.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.List;

/**
 * Titles of the feedback tabs; a tap selects the tab through the helper and tells the listener.
 */
public class FeedBackNavigatorAdapter extends CommonNavigatorAdapter {

    public interface OnIndexSelectedListener {
        void onIndexSelected(int index);
    }

    private final List<String> titles;
    private final FragmentContainerHelper helper;
    private final OnIndexSelectedListener listener;

    public FeedBackNavigatorAdapter(List<String> titles, FragmentContainerHelper helper, OnIndexSelectedListener listener) {
        this.titles = titles;
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public View getTitleView(Context context, final int index) {
        // The index is captured per view, so a tap on the third title reports 2; the helper moves
        // before the listener runs, so the listener already sees the new page selected.
        return createTitleView(context, titles.get(index), v -> {
            helper.handlePageSelected(index, true);
            listener.onIndexSelected(index);
        });
    }
}
