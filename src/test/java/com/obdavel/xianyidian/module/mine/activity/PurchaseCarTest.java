/*
 * Walks the car-purchase flow from the home tab: the choose-car service, a brand, its models with
 * their price ranges, one model's styles, and one style's details with its dealer. It ends on that
 * style's configuration screen. Each screen is reached with next(), and lists are clicked through
 * tapItem.
 */
package com.obdavel.xianyidian.module.mine.activity;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.AppStart.next;
import static com.obdavel.xianyidian.AppStart.tap;
import static com.obdavel.xianyidian.AppStart.texts;
import static com.obdavel.xianyidian.AppStart.waitFor;
import static com.obdavel.xianyidian.module.mine.activity.CarSteps.tapItem;
import static com.obdavel.xianyidian.module.pay.PaySteps.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.obdavel.xianyidian.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing a car to buy, from its brand down to a style's configuration and dealers. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCarTest {

    @Test
    public void choosesABrandModelAndStyleAndReadsItsConfiguration() {
        View home = AppStart.tab(AppStart.toMain(), AppStart.TAB_HOME).getView();
        // the services come below the banner and the nearby stations
        waitFor("the services", () -> {
            // Scrolls the home list 100 px on each poll until the service entry is in the view
            // tree.
            home.findViewById(id("recycler")).scrollBy(0, 100);
            return byText(home, "选车") != null;
        });
        tapItem(home, "选车");
        tapItem(next(PurchaseCarActivity.class).getWindow().getDecorView(), "比亚迪");
        PurchaseCarModelActivity models = next(PurchaseCarModelActivity.class);
        // Waits for a price range, so the list's data has loaded before a model is tapped.
        waitFor("the models' prices", () -> texts(models.findViewById(id("listview"))).contains("宋EV\n17.98万~17.98万\n"));
        tapItem(models.findViewById(id("listview")), "秦EV");
        PurchaseCarTypeActivity styles = next(PurchaseCarTypeActivity.class);
        // The style's text has two spaces, and the match needs them.
        tapItem(styles.findViewById(id("listview")), "旗舰型  5座");

        PurchaseCarDetailsActivity details = next(PurchaseCarDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        // The style's fields show in this order, one per text view.
        waitFor("the style", () -> texts(screen).contains("旗舰型  5座\n16.98万起\n纯电动\n450\n57\n130\n"));
        // The dealer block comes with the same detail data, so it is checked without waiting.
        assertTrue(texts(screen).contains("西安比亚迪未央店\n西安市未央区凤城八路1号\n029-80000001\n"));
        tap(details.findViewById(id("tv_xiangqing")));
        PurchaseCarConfigurationActivity configuration = next(PurchaseCarConfigurationActivity.class);
        // The configuration screen shows the chosen style's values.
        assertEquals("10", ((TextView) configuration.findViewById(id("tv_mintime"))).getText().toString());
        assertEquals("黑色", ((TextView) configuration.findViewById(id("tv_yanse"))).getText().toString());
    }
}
