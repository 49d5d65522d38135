/*
 * Checks that a status refresh overwrites stale free pile counts in the cached all-stations list
 * and then posts a reload event for the map. The station list is first fetched through the loader
 * from the test backend, every free count is set to 9, and the list is saved under the
 * all-stations cache key. A subscriber is registered and the refresh is started. The cache is read
 * back only after the subscriber's flag is set, so the assertions always see the state after the
 * event was posted.
 */
package com.obdavel.xianyidian.module.common;

import static org.junit.Assert.assertEquals;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.TestBackend;
import com.obdavel.xianyidian.data.database.util.DBUtil;
import com.obdavel.xianyidian.data.network.loader.StationListLoader;
import com.obdavel.xianyidian.model.event.RefreshAllStationsEvent;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.StationListModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The free-station refresh: the cached stations take the server's free pile counts, then the map reloads. */
@RunWith(RobolectricTestRunner.class)
public class StationStatusUpdaterTest {

    /**
     * Subscriber that only records that a reload event arrived; the test polls its flag instead of
     * blocking on the bus.
     */
    public static class MapReload {
        public boolean asked;

        @Subscribe
        public void onReload(RefreshAllStationsEvent event) {
            asked = true;
        }
    }

    @Test
    public void staleFreeCountsTakeTheServersAndTheMapReloads() throws InterruptedException {
        StationListModel stations = TestBackend.await(listener -> {
            StationListLoader loader = new StationListLoader();
            loader.setRequestParams(0);
            loader.setLoadListener(listener);
            loader.reload();
        });
        for (StationDetailModel station : stations.site_lists) {
            // 9 differs from both expected counts (3 and 0), so a passing assertion shows that the
            // refresh rewrote the value and did not leave it as it was.
            station.free_pile_num = 9;
        }
        DBUtil.saveCache("K_CACHE_KEY_STATIONALL", stations);
        MapReload map = new MapReload();
        // Registration has to happen before the refresh, or an event posted right away would reach
        // no subscriber and the wait would time out.
        EventBus.getDefault().register(map);
        StationStatusUpdater.refresh();
        AppStart.waitFor("the map to reload", () -> map.asked);
        StationListModel cached = DBUtil.getCache("K_CACHE_KEY_STATIONALL");
        // Only the two named stations are checked; any other cached station is read but not
        // asserted.
        for (StationDetailModel station : cached.site_lists) {
            // 1001 has 3 free piles of 4, 1003 none of 3 (seed.json)
            if ("1001".equals(station.station_id)) {
                assertEquals(3, station.free_pile_num);
            } else if ("1003".equals(station.station_id)) {
                assertEquals(0, station.free_pile_num);
            }
        }
    }
}
