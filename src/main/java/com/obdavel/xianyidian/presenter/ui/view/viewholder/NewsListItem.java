/*
 * Binds the home news section by placing two NewsListFragment instances, built with news_type 1
 * and 2 in their arguments, into the section's two containers in a single transaction.
 */
package com.obdavel.xianyidian.presenter.ui.view.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.ui.base.adapter.ItemViewHolder2;
import com.obdavel.xianyidian.presenter.ui.view.fragment.NewsListFragment;

/**
 * The home's two news strips, policies (news_type 1) and industry news (2), each a NewsListFragment
 * put into its container the first time the section is shown.
 */
public class NewsListItem extends MultipleItem {

    private final FragmentManager fragmentManager;
    private boolean added;

    public NewsListItem(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_news;
    }

    @Override
    public void convert(ItemViewHolder2 helper) {
        // The flag lives in the item, so later binds of the recycled row never add a second pair
        // of fragments for the item's whole life.
        if (!added) {
            added = true;
            fragmentManager.beginTransaction()
                    .add(R.id.home_news_policy, strip(1))
                    .add(R.id.home_news_industry, strip(2))
                    .commit();
        }
    }

    private static Fragment strip(int type) {
        Bundle args = new Bundle();
        // The strip's type travels in the fragment's arguments under the news_type key.
        args.putInt("news_type", type);
        Fragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
