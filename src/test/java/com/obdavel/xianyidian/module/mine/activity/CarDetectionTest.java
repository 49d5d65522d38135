/*
 * Opens the vehicle detection screen by its route, taps the map at a station's coordinates until
 * that station's card shows, then opens the detection rules. tapMap turns a latitude and longitude
 * into view pixels from the map's current centre and zoom, using the web-Mercator scale of
 * 256·2^zoom pixels per world width. mercator supplies the projected y that the vertical offset
 * needs. The station's card is then matched by its text, and the rules screen by its title and
 * content.
 */
package com.obdavel.xianyidian.module.mine.activity;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.AppStart.next;
import static com.obdavel.xianyidian.AppStart.tap;
import static com.obdavel.xianyidian.AppStart.texts;
import static com.obdavel.xianyidian.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The vehicle detection stations on the map, one station's card and the detection rules. */
@RunWith(RobolectricTestRunner.class)
public class CarDetectionTest {

    /** Taps the map where the point shows (a web-Mercator map, as the map shows it). */
    private static void tapMap(MapView map, double lat, double lon) {
        MapStatus status = map.getMap().getMapStatus();
        // World width in pixels at the current zoom, for example 256·2^15 = 8,388,608 at zoom 15.
        double size = 256 * Math.pow(2, status.zoom);
        // Longitude offset from the centre as a fraction of 360° of the world width. At zoom 15, a
        // point 0.01° east of the centre lands about 233 px right of the view's middle.
        float x = (float) (map.getWidth() / 2.0 + (lon - status.target.longitude) / 360 * size);
        // Screen y grows downward while projected y grows northward, so the point's value is
        // subtracted from the centre's. The result is divided by 2π because that is the projected
        // height of one world width.
        float y = (float) (map.getHeight() / 2.0 + (mercator(status.target.latitude) - mercator(lat)) / (2 * Math.PI) * size);
        // Touches go to the map's first child, not to the MapView itself.
        View surface = map.getChildAt(0);
        // DOWN at 0 ms and UP at 10 ms at the same pixel make a short tap rather than a drag.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static double mercator(double lat) {
        double r = Math.toRadians(lat);
        // ln(tan φ + sec φ): 0 at the equator and growing toward the poles, about 0.637 at
        // latitude 34.237°.
        return Math.log(Math.tan(r) + 1 / Math.cos(r));
    }

    @Test
    public void showsATestStationsCardAndTheRules() {
        // the screen has no entry in the app's own pages: it opens by its route, as a link would
        PageRouter.navigateTo(AppStart.toMain(), "/yidian/presenter/decect");
        CarDetectActivity detect = next(CarDetectActivity.class);
        MapView map = detect.findViewById(id("map_view"));
        waitFor("the station's card", () -> {
            // The tap is repeated on every poll, since the map may not yet be laid out or centred
            // when the first tap lands. The 300 ms run gives the card time to show.
            tapMap(map, 34.2370, 108.9620);
            AppStart.run(Duration.ofMillis(300));
            return texts(map).contains("碑林机动车检测站\n西安市碑林区南二环东段10号\n029-81000001\n");
        });

        tap(detect.findViewById(id("tv_manliunianjiance")));
        // The six-year tab has to make the detection panel visible before its bottom row can be
        // tapped.
        assertEquals(View.VISIBLE, detect.findViewById(id("rl_jiance")).getVisibility());
        tap(detect.findViewById(id("rl_bottom1")));
        CarDetectRulesActivity rules = next(CarDetectRulesActivity.class);
        assertTrue(texts(rules.getWindow().getDecorView()).contains("满六年检测规则\n"));
        assertTrue(((TextView) rules.findViewById(id("tv_content"))).getText().toString().startsWith("注册登记满6年"));
    }
}
