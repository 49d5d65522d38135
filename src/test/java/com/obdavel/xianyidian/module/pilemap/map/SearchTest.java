/*
 * Robolectric tests drive the map's search screen through the shared AppStart helpers. Each test
 * opens the map fragment, taps its search field to start SearchActivity, waits until the local
 * keyword table has rows, and only then types a word. Results are read back in one of two ways: as
 * the list's shown texts, or, through places, as the adapter's SearchEntity items that carry no
 * station_id. The first test writes a history row by picking a result and then clears it through a
 * confirm dialog, so its second half depends on the state left by its first.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.data.database.dao.LocalKeywordsDao;
import com.obdavel.xianyidian.data.database.dao.SearchHistoryDao;
import com.obdavel.xianyidian.model.params.SearchEntity;
import com.obdavel.xianyidian.module.pilemap.MapScreen;
import com.obdavel.xianyidian.module.pilemap.PileMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Searching the map for a station. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Shared start of every search. The text is set only after queryAllKeywordsSum is above zero,
     * so typing never happens while the keyword table is still empty.
     */
    private static SearchActivity search(PileMapFragment map, String keyword) {
        AppStart.tap(map.getView().findViewById(AppStart.id("tv_search")));
        SearchActivity search = AppStart.next(SearchActivity.class);
        AppStart.waitFor("the stations' keywords", () -> new LocalKeywordsDao().queryAllKeywordsSum() > 0);
        ((EditText) search.findViewById(AppStart.id("searchkey"))).setText(keyword);
        return search;
    }

    /**
     * A typed part of a station's name finds it, with more to see and no history row once the map service has
     * answered (no place matches); picking it shows its card on the map and keeps it in the history.
     */
    @Test
    public void aPickedStationShowsOnTheMapAndStaysInTheHistory() {
        PileMapFragment map = MapScreen.open(AppStart.toMain());
        SearchActivity search = search(map, "小寨");
        ListView list = search.findViewById(AppStart.id("lv_search"));
        AppStart.waitFor("the station in the results", () -> AppStart.texts(list).contains("小寨商圈充电站"));
        // After the station appears, one more second of run time lets the remaining answers land
        // before the list's ending is read.
        AppStart.run(Duration.ofSeconds(1));
        String shown = AppStart.texts(list);
        // The list must end with the station's name, its address, and then the 查看更多 row, with no
        // history row after them; the shown text goes into the failure message.
        assertTrue(shown, shown.endsWith("小寨商圈充电站\n西安市雁塔区长安中路88号地下一层\n查看更多\n"));
        tapRow(list, "小寨商圈充电站");
        // Picking a result closes the search screen.
        assertTrue(search.isFinishing());
        View card = MapScreen.card(map);
        AppStart.waitFor("the station's card", () -> AppStart.texts(card).contains("小寨商圈充电站"));
        // The picked station becomes the newest history row, at index 0.
        assertEquals("小寨商圈充电站", new SearchHistoryDao().querySearchHistory().get(0).getName());

        // the history's last row asks before clearing it
        AppStart.tap(map.getView().findViewById(AppStart.id("tv_search")));
        // The search screen is opened a second time with no word typed, and the test waits for its
        // clear-history row.
        ListView history = AppStart.next(SearchActivity.class).findViewById(AppStart.id("lv_search"));
        AppStart.waitFor("the history", () -> AppStart.texts(history).contains("清空历史记录"));
        tapRow(history, "清空历史记录");
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(AppStart.id("confirm_text_view")));
        // Confirming the dialog leaves the history table empty.
        assertTrue(new SearchHistoryDao().querySearchHistory().isEmpty());
    }

    /**
     * Clicks the row through the list's item-click path rather than touch events.
     * getPositionForView turns the found view into the adapter position the listener receives.
     */
    private static void tapRow(ListView list, String text) {
        View row = AppStart.find(list, text);
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    /**
     * Places are suggested in the device's city first: Xi'an's fill the suggestions though 北京站 holds the word too.
     * At the list's end, 查看更多 adds the city search's first page of Xi'an's places.
     */
    @Test
    public void suggestsThePlacesOfXianFirstAndMoreOnRequest() {
        // "站" matches places in more than one city, which is what lets the city order be checked.
        ListView list = search(MapScreen.open(AppStart.toMain()), "站").findViewById(AppStart.id("lv_search"));
        AppStart.waitFor("the places", () -> places(list).length() > 0);
        String suggested = places(list);
        // Exactly three suggestions, the first being 西安站 with its district, and none from Beijing.
        assertTrue(suggested, suggested.startsWith("西安站 西安市新城区\n") && !suggested.contains("北京")
                && suggested.split("\n").length == 3);

        // Scrolls by half the list's height until the last entry is visible. The loop is capped at
        // one pass per entry, so it still ends if scrolling stops moving.
        for (int i = 0; i < list.getCount() && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight() / 2);
        }
        AppStart.tap(AppStart.find(list, "查看更多"));
        // The new page is taken as everything after the old text. This holds only while the added
        // places come after the suggestions in adapter order.
        AppStart.waitFor("the first page", () -> places(list).length() > suggested.length());
        String more = places(list).substring(suggested.length());
        // The first page adds ten places, from 西安站 with its full address through to 玉祥门站.
        assertTrue(more, more.startsWith("西安站 西安市新城区环城北路44号\n") && more.split("\n").length == 10
                && more.endsWith("玉祥门站 西安市莲湖区环城西路北段\n"));
    }

    /** The listed places (entries with no station), name and address, one a line. */
    private static String places(ListView list) {
        // Builds one line per place, for example an entry named 西安站 with address 西安市新城区 gives "西安站
        // 西安市新城区\n".
        StringBuilder places = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object entry = list.getAdapter().getItem(i);
            // Entries with a station_id are stations and are skipped, and so is any item that is
            // not a SearchEntity.
            if (entry instanceof SearchEntity && ((SearchEntity) entry).station_id == null) {
                places.append(((SearchEntity) entry).name).append(' ').append(((SearchEntity) entry).address).append('\n');
            }
        }
        return places.toString();
    }

    /** Words that no station or place holds say that nothing was found. */
    @Test
    public void wordsThatMatchNothingSaySo() {
        PileMapFragment map = MapScreen.open(AppStart.toMain());
        SearchActivity search = search(map, "没有这个站");
        ListView list = search.findViewById(AppStart.id("lv_search"));
        // The test passes once the not-found note shows. It has no separate assertion.
        AppStart.waitFor("the not-found note", () -> AppStart.texts(list).contains("未搜索到相关站点"));
    }
}
