/*
 * Shows the cached banner's page in the base web screen. The banner is read from BannerCache once,
 * when the activity object is built. Its title goes on the title bar, and its details string is
 * given as the page URL.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.cache.BannerCache;
import com.obdavel.xianyidian.model.params.BannerModel;
import com.obdavel.xianyidian.presenter.ui.base.BaseWebActivity;

/**
 * Shows the page of the map's banner (BannerCache): its title above its details URL.
 */
@ContentLayout(R.layout.activity_activities)
public class BannerShowActivity extends BaseWebActivity {

    /**
     * Read only at construction, so a banner cached later is not seen here; it may be null, which
     * both getters allow for.
     */
    private final BannerModel.Banner banner = BannerCache.getInstance().getBanner();

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle(banner == null ? null : banner.title);
    }

    @NonNull
    @Override
    protected ViewGroup provideContainer() {
        return (ViewGroup) findViewById(R.id.activities_container);
    }

    @Override
    protected int getErrorLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    protected String getUrl() {
        return banner == null ? null : banner.details;
    }
}
