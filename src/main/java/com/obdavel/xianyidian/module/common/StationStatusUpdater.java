/*
 * Loads free pile counts with a FreeStationsLoader, merges them into the station list cached under
 * K_CACHE_KEY_STATIONALL, saves that list back and posts RefreshAllStationsEvent. All of this runs
 * in the loader callback, so refresh returns before anything changes. Stations are matched by id:
 * the loaded site_id against the cached station_id.
 */
package com.obdavel.xianyidian.module.common;

import com.obdavel.xianyidian.data.database.util.DBUtil;
import com.obdavel.xianyidian.data.network.loader.FreeStationsLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.event.RefreshAllStationsEvent;
import com.obdavel.xianyidian.model.params.FreeStationsModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.StationListModel;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Brings the free pile counts of the cached station list up to date, then tells the map to show the stations again.
 */
public class StationStatusUpdater {

    public static void refresh() {
        FreeStationsLoader loader = new FreeStationsLoader();
        loader.setLoadListener(new LoaderListener<FreeStationsModel>() {
            @Override
            public void onLoadEnd(int pageflag, FreeStationsModel result) {
                StationListModel stations = DBUtil.getCache("K_CACHE_KEY_STATIONALL");
                // If either the response or the cached list is missing, nothing is saved and no
                // event is posted.
                if (result == null || result.lists == null || stations == null || stations.site_lists == null) {
                    return;
                }
                // Indexing the response by id lets the merge make one pass over each list. If a
                // site_id repeats, the last count wins.
                Map<String, Integer> free = new HashMap<>();
                for (FreeStationsModel.FreeStation station : result.lists) {
                    free.put(station.site_id, station.free_pile_num);
                }
                for (StationDetailModel station : stations.site_lists) {
                    Integer count = free.get(station.station_id);
                    // Stations missing from the response keep their old count. For example, with
                    // cached stations A and B and a response for A only, just A changes.
                    if (count != null) {
                        station.free_pile_num = count;
                    }
                }
                DBUtil.saveCache("K_CACHE_KEY_STATIONALL", stations);
                EventBus.getDefault().post(new RefreshAllStationsEvent());
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
            }
        });
        loader.reload();
    }
}
