/*
 * Shows a tabbed guide whose pages are web views built from a list of banners fetched over the
 * network. initAll sets up the pager and tabs with an empty adapter. It then starts an
 * ActivitiesLoader with this activity as the listener, or shows the no-data image at once if the
 * network is unavailable. On a non-empty result, the banner list is refilled and the adapter
 * refreshed, which yields one WebViewFragment per banner; an empty result or an error hides the
 * spinner and shows the no-data image. The banners list is shared state that the adapter reads for
 * page count, titles and URLs.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wang.avi.AVLoadingIndicatorView;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.network.loader.ActivitiesLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.utils.NetUtil;
import com.obdavel.xianyidian.model.params.BannerModel;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.presenter.ui.view.fragment.WebViewFragment;
import com.obdavel.xianyidian.presenter.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@ContentLayout(value = R.layout.activity_guideline)
@Route(path = "/yidian/presenter/handingGuideline")
public class GuideLineActivity extends BaseActivity implements LoaderListener {

    @BindView(R.id.tab_indicator)
    TabLayout tabIndicator;

    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;

    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoadingLayout;

    /**
     * 页面内容为空时显示
     */
    @BindView(R.id.img_no_data)
    ImageView mNoDataImg;

    private BannerPagerAdapter pagerAdapter;

    /**
     * This final list is the adapter's backing store; it is cleared and refilled in place rather
     * than replaced, so the adapter always reads the current contents.
     */
    private final List<BannerModel.Banner> banners = new ArrayList<>();

    @Override
    public void onLoadEnd(int idx, Object model) {
        // The loader's result arrives untyped and is cast to BannerModel here.
        onBannersLoaded(idx, (BannerModel) model);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle(R.string.handling_guideline);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);

        pagerAdapter = new BannerPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to 3 pages on each side of the current one alive, so nearby web pages are not
        // rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);

        // Tabs are built from the adapter's page titles, so there are no tabs until banners
        // arrive.
        tabIndicator.setupWithViewPager(viewPager);

        if (NetUtil.isNetworkAvailable()) {
            ActivitiesLoader bannersLoader = new ActivitiesLoader(12);
            bannersLoader.setLoadListener(this);
            bannersLoader.reload();
        } else {
            mLoadingLayout.hide();
            mNoDataImg.setVisibility(View.VISIBLE);
        }
    }

    public void onBannersLoaded(int idx, BannerModel model) {
        mLoadingLayout.hide();
        // A null model and an empty list are treated alike: no pages are shown, and the no-data
        // image appears.
        if (model != null && !model.lists.isEmpty()) {
            banners.clear();
            banners.addAll(model.lists);
            // notifyDataSetChanged makes the pager re-read getCount, and the linked TabLayout
            // repopulates its tabs from the new titles.
            pagerAdapter.notifyDataSetChanged();
        } else {
            mNoDataImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadError(int idx, int errCode, String errMsg) {
        Logger.error("Load banner data failed.");
        mLoadingLayout.hide();
        mNoDataImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * FragmentStatePagerAdapter destroys pages outside the kept range and saves their state, so
     * getItem must build a fresh fragment each time it is asked.
     */
    private class BannerPagerAdapter extends FragmentStatePagerAdapter {

        public BannerPagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a new WebViewFragment that receives its banner's details URL under the
            // browser_url argument key; the pager asks only for positions below getCount.
            Fragment f = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("browser_url", banners.get(position).details);
            f.setArguments(bundle);
            return f;
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return banners.get(position).title;
        }
    }
}
