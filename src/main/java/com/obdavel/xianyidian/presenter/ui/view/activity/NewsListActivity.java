/*
 * Pages between the two news types with a ViewPager whose tabs come from the adapter's titles.
 * Each page is built by PolicyActivity.newPolicyList, so it carries its type the same way as the
 * single-list screen.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.presenter.ui.view.fragment.PolicyListFragment;

/**
 * The full news list that the home tab's news strip opens: policies (type 1) and industry news (type 2),
 * each a PolicyListFragment in its own tab.
 */
@ContentLayout(R.layout.activity_news_list)
@Route(path = PageRouter.ROUTE_NEWS_LIST)
public class NewsListActivity extends BaseActivity {

    /**
     * Sets both the page count and the order: index 0 is type 1 with policy_title, and index 1 is
     * type 2 with industry_news.
     */
    private static final int[] TITLES = {R.string.policy_title, R.string.industry_news};

    /**
     * Bound by ButterKnife in BaseActivity.onCreate, so both fields are set before initAll runs.
     */
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.view_pager) ViewPager viewPager;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle(R.string.news_title);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 becomes type 1 and position 1 becomes type 2. FragmentPagerAdapter
                // asks for a page only when the fragment manager holds none for that position.
                return PolicyActivity.newPolicyList(position + 1);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        // Builds one tab per page from getPageTitle and keeps tab and pager selection in step.
        tabLayout.setupWithViewPager(viewPager);
    }
}
