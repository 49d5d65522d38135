/*
 * Holds helpers the car, complaint and trouble-report tests share. tapItem waits for a view with
 * the given text, climbs to the row or cell that is a direct child of a list or grid, and clicks
 * it. It uses the adapter's item-click path where a listener is set, and a plain tap otherwise.
 * field returns the inner text view of a CountEditText container.
 */
package com.obdavel.xianyidian.module.mine.activity;

import static com.obdavel.xianyidian.AppStart.tap;
import static com.obdavel.xianyidian.AppStart.waitFor;
import static com.obdavel.xianyidian.module.pay.PaySteps.byText;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obdavel.xianyidian.AppStart;

import java.time.Duration;

/** Steps that the tests of the car, complaint and trouble-report screens share. */
public final class CarSteps {

    private CarSteps() {
    }

    /** Taps the row or cell of a list or grid on the screen that shows the text, once it shows. */
    public static void tapItem(View screen, String text) {
        // The view is looked up again after the wait, because the lookup inside the condition is
        // not kept.
        waitFor(text, () -> byText(screen, text) != null);
        View item = byText(screen, text);
        // The text must sit inside a RecyclerView or an AdapterView; the climb stops at the view
        // whose parent is the list itself.
        while (!(item.getParent() instanceof RecyclerView || item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        // Tapping the row view would not reach an AdapterView's item listener, so performItemClick
        // is called with the row's adapter position and id instead.
        if (item.getParent() instanceof AdapterView && ((AdapterView<?>) item.getParent()).getOnItemClickListener() != null) {
            AdapterView<?> list = (AdapterView<?>) item.getParent();
            int position = list.getPositionForView(item);
            list.performItemClick(item, position, list.getItemIdAtPosition(position));
            // Lets work the listener posted run for 50 ms before the caller goes on.
            AppStart.run(Duration.ofMillis(50));
        } else {
            tap(item);
        }
    }

    /** The text field of a CountEditText on the screen. */
    public static TextView field(Activity screen, String name) {
        // The editable field is child 0 of the container with the given id name.
        return (TextView) ((ViewGroup) screen.findViewById(AppStart.id(name))).getChildAt(0);
    }
}
