/*
 * Loads the map screen's data and reports each piece to one DataCallback as it arrives. loadData
 * reads the cached station list and asks the server with that list's version. It then goes on in
 * onStationsReady with the fresh list or the cached one, and only there requests the preferential
 * stations. The banners are requested at the same time as the stations, without waiting for them.
 * The loading flag is shared by loadData, onStationsReady, getStationList and reload, so a getter
 * or a reload never starts a second station load while one is running. Carriers are fetched on
 * first use by getCarrinfos, and a single station's detail on request.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import com.obdavel.xianyidian.data.cache.BannerCache;
import com.obdavel.xianyidian.data.cache.CarriersCache;
import com.obdavel.xianyidian.data.database.util.DBUtil;
import com.obdavel.xianyidian.data.network.loader.ActivitiesLoader;
import com.obdavel.xianyidian.data.network.loader.CarrinfoLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.PreferentialStationLoader;
import com.obdavel.xianyidian.data.network.loader.StationDetail;
import com.obdavel.xianyidian.data.network.loader.StationListLoader;
import com.obdavel.xianyidian.model.params.BannerModel;
import com.obdavel.xianyidian.model.params.CarrinfoListModel;
import com.obdavel.xianyidian.model.params.PreferentialStationsModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.StationListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's data: every station (kept in the local DB by version, as the splash screen keeps it), the carriers, the
 * preferential stations, the map's banners and one station's detail.
 */
public class StationMapModelImpl implements IStationMapModel {
    /**
     * Key under which the whole station list is read from and written to DBUtil's cache, in
     * loadData only.
     */
    private static final String CACHE_KEY = "K_CACHE_KEY_STATIONALL";

    private final DataCallback callback;
    private StationListModel stationList;
    private List<CarrinfoListModel.Carrinfo> carrinfos;
    /**
     * True from the start of loadData until onStationsReady runs; onStationsReady is the only
     * place that clears it.
     */
    private boolean loading;

    public StationMapModelImpl(DataCallback callback) {
        this.callback = callback;
    }

    /** Loads the stations, then the preferential stations, and the map's banners. */
    @Override
    public void loadData() {
        // Set before the request goes out, so getStationList or reload called meanwhile does not
        // start another load.
        loading = true;
        final StationListModel cached = DBUtil.getCache(CACHE_KEY);
        StationListLoader loader = new StationListLoader();
        // The cached version tells the server which list the app already has; with nothing cached,
        // 0 is sent.
        loader.setRequestParams(cached == null ? 0 : cached.version);
        loader.setLoadListener(new LoaderListener<StationListModel>() {
            @Override
            public void onLoadEnd(int pageflag, StationListModel result) {
                // The server sends stations only when it has a newer version than the cached one.
                if (result != null && result.site_lists != null && !result.site_lists.isEmpty()) {
                    // Saved before it is used, so the next loadData sends this list's version.
                    DBUtil.saveCache(CACHE_KEY, result);
                    onStationsReady(result);
                } else {
                    // An empty answer means the cached list stays current; if nothing was cached
                    // either, onStationsReady gets null and stationList stays null.
                    onStationsReady(cached);
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // A failed request falls back to the cached list too, so the map still shows
                // stations offline when a cache exists.
                onStationsReady(cached);
            }
        });
        loader.reload();
        // Banners are requested right away and do not depend on the station request's outcome.
        loadBanners();
    }

    /**
     * Runs with the fresh list, the cached list or null, and clears loading in every case; after a
     * null, stationList stays null, so the next getStationList starts a new load.
     */
    private void onStationsReady(StationListModel model) {
        loading = false;
        if (model == null) {
            return;
        }
        stationList = model;
        // The carriers cache is filled before the callback, so code run from onStationListLoaded
        // already finds this list there.
        CarriersCache.getInstance().setData(model);
        callback.onStationListLoaded(model);
        // Requested only after onStationListLoaded has been called, so in one load the callback
        // always gets the station list before the preferential stations.
        PreferentialStationLoader loader = new PreferentialStationLoader();
        loader.setLoadListener(new LoaderListener<PreferentialStationsModel>() {
            @Override
            public void onLoadEnd(int pageflag, PreferentialStationsModel result) {
                // A null answer and a failed request (below) both end without a callback and
                // without a retry.
                if (result != null) {
                    callback.onPreferentialLoaded(result);
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
            }
        });
        loader.reload();
    }

    /** The banner over the map, and the activity shown in a dialog. */
    private void loadBanners() {
        ActivitiesLoader top = new ActivitiesLoader(BannerModel.ACTIVITIES_MAP_TOP);
        top.setLoadListener(new LoaderListener<BannerModel>() {
            @Override
            public void onLoadEnd(int pageflag, BannerModel result) {
                // Only the first entry is used: with two banners in lists, the second is dropped;
                // a null result or an empty list gives a null banner.
                BannerModel.Banner banner = result == null || result.lists == null || result.lists.isEmpty()
                        ? null : result.lists.get(0);
                // A null banner is stored and passed on too, so an empty answer clears a banner
                // from an earlier load; a failed request leaves the earlier one in place.
                BannerCache.getInstance().setBanner(banner);
                callback.onBannerLoaded(banner);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
            }
        });
        top.reload();
        ActivitiesLoader dialog = new ActivitiesLoader(BannerModel.ACTIVITIES_DIALOG);
        dialog.setLoadListener(new LoaderListener<BannerModel>() {
            @Override
            public void onLoadEnd(int pageflag, BannerModel result) {
                // The dialog callback gets the whole model, and only when it holds at least one
                // entry.
                if (result != null && result.lists != null && !result.lists.isEmpty()) {
                    callback.onBannersLoaded(result);
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
            }
        });
        dialog.reload();
    }

    /** Loads the detail of the station with this id. */
    @Override
    public void searchStations(String stationId) {
        // Loads the detail of one station by id; nothing is cached, so each call sends a new
        // request.
        StationDetail loader = new StationDetail(stationId);
        loader.setLoadListener(new LoaderListener<StationDetailModel>() {
            @Override
            public void onLoadEnd(int pageflag, StationDetailModel result) {
                // Neither a null answer nor an error reaches the callback.
                if (result != null) {
                    callback.onStationDetailLoaded(result);
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
            }
        });
        loader.reload();
    }

    /** The stations loaded so far; the first call starts loading them. */
    @Override
    public StationListModel getStationList() {
        // Returns what is held at the moment, null until onStationsReady has stored a list; the
        // loading check keeps repeated calls during a load from stacking requests.
        if (stationList == null && !loading) {
            loadData();
        }
        return stationList;
    }

    @Override
    public List<CarrinfoListModel.Carrinfo> getCarrinfoHistory() {
        // Never null: a new empty list while nothing is loaded, otherwise the stored list itself,
        // so a caller that changes it changes the held data.
        return carrinfos == null ? new ArrayList<CarrinfoListModel.Carrinfo>() : carrinfos;
    }

    /** The carriers loaded so far; the first call starts loading them. */
    @Override
    public List<CarrinfoListModel.Carrinfo> getCarrinfos() {
        // The list is filled in the loader's callback, so a call answered before it has run
        // returns the empty list; a failed load or a null list leaves carrinfos null, and the next
        // call asks again.
        if (carrinfos == null) {
            CarrinfoLoader loader = new CarrinfoLoader();
            loader.setLoadListener(new LoaderListener<CarrinfoListModel>() {
                @Override
                public void onLoadEnd(int pageflag, CarrinfoListModel result) {
                    if (result != null && result.lists != null) {
                        carrinfos = result.lists;
                    }
                }

                @Override
                public void onLoadError(int pageflag, int errCode, String errMsg) {
                }
            });
            loader.reload();
        }
        return getCarrinfoHistory();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void clearData() {
        // The loading flag is left as it is; the next getStationList call loads the stations
        // again.
        stationList = null;
        carrinfos = null;
    }

    @Override
    public void reload() {
        stationList = null;
        // During a running load only the list is cleared; that load's onStationsReady fills it
        // again.
        if (!loading) {
            loadData();
        }
    }
}
