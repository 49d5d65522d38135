/*
 * Exercises the map tab against the seeded stations through MapScreen. It checks that every
 * station has a marker, that taps on or beside a station do or don't show its card, and that
 * cached free-pile counts refresh in the background. Taps go through MapScreen.tap's projection,
 * so the coordinates here are station positions, not pixels.
 */
package com.obdavel.xianyidian.module.pilemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.data.database.util.DBUtil;
import com.obdavel.xianyidian.model.params.StationListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The stations on the map. */
@RunWith(RobolectricTestRunner.class)
public class StationsOnTheMapTest {

    /**
     * Every seed station stands on the map as a marker; a tap on one shows that station's card: its service fee,
     * its stars (4.5 of 5) and, for a station off the network, its own pay ways.
     */
    @Test
    public void aTapOnAStationShowsItsCard() {
        PileMapFragment map = MapScreen.open(AppStart.toMain());
        // The seed holds eight stations, each shown as a single marker.
        assertEquals(8, MapScreen.markers(map).size());
        MapScreen.tap(map, MapScreen.BELL_TOWER);
        View card = MapScreen.card(map);
        AppStart.waitFor("the station's name", () -> AppStart.texts(card).contains("钟楼地下停车场充电站"));
        assertTrue(AppStart.texts(card), AppStart.texts(card).contains("0.6元/度"));
        // The star view holds 9 for the 4.5 stars named above, twice the star count; the field is
        // read by reflection and compared with no tolerance.
        assertEquals(9f, ReflectionHelpers.<Float>getField(card.findViewById(AppStart.id("star_view")), "value"), 0);
        // The second tap hits another station, whose pay ways then show in the same card view, so
        // the same card is polled.
        MapScreen.tap(map, new LatLng(34.2236, 108.9452));
        AppStart.waitFor("its pay ways", () -> AppStart.texts(card).contains("现场支付：现金、刷卡\n扫码支付：微信、支付宝"));
    }

    /** A tap where no station stands shows no card. */
    @Test
    public void aTapBesideTheStationsShowsNoCard() {
        PileMapFragment map = MapScreen.open(AppStart.toMain());
        MapScreen.tap(map, new LatLng(34.2500, 108.9300));
        // One second of app time gives a card the chance to appear before the check that none did.
        AppStart.run(Duration.ofSeconds(1));
        assertTrue(map.getView().findViewById(AppStart.id("pile_info_layout")).getVisibility() != View.VISIBLE);
    }

    /** Five minutes after the map opens, its bound refresh service brings a stale free pile count up to date. */
    @Test
    public void theFreePileCountsRefreshOnTheirOwn() {
        MapScreen.open(AppStart.toMain());
        // Raises the first cached station's free count by five, so the cache is stale; the refresh
        // is expected to write the original count back.
        StationListModel stations = DBUtil.getCache("K_CACHE_KEY_STATIONALL");
        int free = stations.site_lists.get(0).free_pile_num;
        stations.site_lists.get(0).free_pile_num = free + 5;
        DBUtil.saveCache("K_CACHE_KEY_STATIONALL", stations);
        // Advances the main looper five minutes, when the refresh is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        AppStart.waitFor("the refreshed count", () -> free
                == ((StationListModel) DBUtil.getCache("K_CACHE_KEY_STATIONALL")).site_lists.get(0).free_pile_num);
    }
}
