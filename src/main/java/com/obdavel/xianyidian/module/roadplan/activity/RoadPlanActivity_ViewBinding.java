/*
 * Binds RoadPlanActivity's views by id from a root view and routes their events to the activity.
 * Taps on the start button, car row, start address, end address and swap button reach
 * onViewClicked through debouncing listeners, and history row taps reach onItemClick. Each view
 * that holds a listener is also kept in a field, so unbind can detach it after nulling the
 * activity's fields. unbind may run only once.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.obdavel.common.widget.SuperTextView;
import com.obdavel.xianyidian.R;

public class RoadPlanActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private RoadPlanActivity target;

    /**
     * These hold the views with listeners, so unbind can still detach them after the activity's
     * own fields have been nulled.
     */
    private View viewRoadplanStart;
    private View viewRoadplanMycar;
    private View viewRoadplanHistoryList;
    private View viewStartAddress;
    private View viewEndAddress;
    private View viewExchangeStartEndBtn;

    @UiThread
    public RoadPlanActivity_ViewBinding(RoadPlanActivity target) {
        // Uses the window's decor view as the root, so every required id must exist in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoadPlanActivity_ViewBinding(final RoadPlanActivity target, View source) {
        this.target = target;

        View view;

        // findRequiredView throws when the id is missing from source, and the description string
        // names the field and method in the error.
        view = Utils.findRequiredView(source, R.id.roadplan_start, "field 'roadplanStart' and method 'onViewClicked'");
        target.roadplanStart = Utils.castView(view, R.id.roadplan_start, "field 'roadplanStart'", Button.class);
        viewRoadplanStart = view;
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.roadplan_mycar, "field 'roadplanMycar' and method 'onViewClicked'");
        target.roadplanMycar = Utils.castView(view, R.id.roadplan_mycar, "field 'roadplanMycar'", SuperTextView.class);
        viewRoadplanMycar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The history list gets a plain item click listener with no debouncing, forwarding the
        // adapter position and id unchanged to onItemClick.
        view = Utils.findRequiredView(source, R.id.roadplan_history_list, "field 'roadplanHistoryList' and method 'onItemClick'");
        target.roadplanHistoryList = Utils.castView(view, R.id.roadplan_history_list, "field 'roadplanHistoryList'", SwipeMenuListView.class);
        viewRoadplanHistoryList = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClick(p0, p1, p2, p3);
            }
        });

        view = Utils.findRequiredView(source, R.id.start_address, "field 'startAddress' and method 'onViewClicked'");
        target.startAddress = Utils.castView(view, R.id.start_address, "field 'startAddress'", TextView.class);
        viewStartAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.end_address, "field 'endAddress' and method 'onViewClicked'");
        target.endAddress = Utils.castView(view, R.id.end_address, "field 'endAddress'", TextView.class);
        viewEndAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These views are looked up and cast but get no listener, so unbind only nulls their
        // fields.
        target.historyTitle = Utils.findRequiredViewAsType(source, R.id.history_title, "field 'historyTitle'", LinearLayout.class);
        target.divider2 = Utils.findRequiredView(source, R.id.divider_2, "field 'divider2'");
        target.endurance = Utils.findRequiredViewAsType(source, R.id.endurance, "field 'endurance'", EditText.class);
        target.disTip = Utils.findRequiredViewAsType(source, R.id.dis_tip, "field 'disTip'", TextView.class);

        // The swap button has no field in the activity. Only its listener is wired, and it reaches
        // onViewClicked, which tells it apart by the view's id.
        view = Utils.findRequiredView(source, R.id.exchange_start_end_btn, "method 'onViewClicked'");
        viewExchangeStartEndBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadPlanActivity target = this.target;
        // A second unbind throws here instead of using the views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roadplanStart = null;
        target.roadplanMycar = null;
        target.roadplanHistoryList = null;
        target.startAddress = null;
        target.endAddress = null;
        target.historyTitle = null;
        target.divider2 = null;
        target.endurance = null;
        target.disTip = null;

        // Removing the listeners stops these views from calling into the activity once it has been
        // unbound.
        viewRoadplanStart.setOnClickListener(null);
        viewRoadplanStart = null;
        viewRoadplanMycar.setOnClickListener(null);
        viewRoadplanMycar = null;
        ((AdapterView<?>) viewRoadplanHistoryList).setOnItemClickListener(null);
        viewRoadplanHistoryList = null;
        viewStartAddress.setOnClickListener(null);
        viewStartAddress = null;
        viewEndAddress.setOnClickListener(null);
        viewEndAddress = null;
        viewExchangeStartEndBtn.setOnClickListener(null);
        viewExchangeStartEndBtn = null;
    }
}
