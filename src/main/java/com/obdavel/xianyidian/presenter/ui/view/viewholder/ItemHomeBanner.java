/*
 * One home-list item that shows a banner gallery. It starts from a banner list cached in the
 * database, starts a network load at construction, and caches and redraws fresh results. The
 * gallery view arrives through convert, so the load may end before or after the first bind. show()
 * does nothing until convert has supplied a gallery, and is called again whenever either side
 * changes.
 */
package com.obdavel.xianyidian.presenter.ui.view.viewholder;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.BannerGalleryView;
import com.obdavel.xianyidian.data.database.util.DBUtil;
import com.obdavel.xianyidian.data.network.loader.ActivitiesLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.params.BannerModel;
import com.obdavel.xianyidian.module.mine.activity.ActivitiesActivity;
import com.obdavel.xianyidian.presenter.ui.base.adapter.ItemViewHolder2;

import java.util.List;

/**
 * The home banners (the discover activities): first those the splash cached, then a fresh load.
 * They page by swiping, as the other banners of the app do; tapping one opens its page.
 */
public class ItemHomeBanner extends MultipleItem {

    private List<BannerModel.Banner> banners;
    private BannerGalleryView gallery;

    public ItemHomeBanner(Context context) {
        super(context);
        // Cached data from an earlier run gives banners at once; with nothing cached, banners
        // stays null until the load ends.
        BannerModel cached = (BannerModel) DBUtil.getCache("K_CACHE_KEY_BANNER");
        banners = cached == null ? null : cached.lists;
        ActivitiesLoader loader = new ActivitiesLoader(BannerModel.ACTIVITIES_DISCOVER);
        loader.setLoadListener(new LoaderListener<BannerModel>() {
            @Override
            public void onLoadEnd(int flag, BannerModel result) {
                // A failed or list-less response keeps the cached banners, and load errors are
                // ignored.
                if (result != null && result.lists != null) {
                    // The cache is overwritten only with a result that has a list.
                    DBUtil.saveCache("K_CACHE_KEY_BANNER", result);
                    banners = result.lists;
                    // Redraws only if convert has already supplied a gallery.
                    show();
                }
            }

            @Override
            public void onLoadError(int flag, int errCode, String errMsg) {
            }
        });
        loader.reload();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_banner;
    }

    @Override
    public void convert(ItemViewHolder2 helper) {
        BannerGalleryView view = helper.getView(R.id.home_banner);
        // Re-initialising only for a new view keeps a rebind of the same view from resetting the
        // gallery.
        if (view != gallery) {
            gallery = view;
            show();
        }
    }

    private void show() {
        if (gallery == null) {
            return;
        }
        // Kept in a local so the click handler maps positions against the list that was drawn,
        // even if a later load replaces banners.
        final List<BannerModel.Banner> shown = banners;
        String[] urls = null;
        // An empty or missing list passes null urls to the gallery, along with the default
        // drawable.
        if (shown != null && !shown.isEmpty()) {
            urls = new String[shown.size()];
            for (int i = 0; i < urls.length; i++) {
                urls[i] = shown.get(i).banurl;
            }
        }
        gallery.init(context, urls, new int[]{R.drawable.pile_detail_default}, 0, null, null, 0, 0,
                ImageView.ScaleType.CENTER_CROP, 150);
        gallery.setMyOnItemClickListener(position -> {
            // Guards positions beyond the drawn list, such as a tap when no banners were drawn.
            if (shown != null && position < shown.size()) {
                context.startActivity(new Intent(context, ActivitiesActivity.class)
                        .putExtra("activities_url", shown.get(position).details));
            }
        });
    }
}
