/*
 * Binds the home services grid: each bind sets a four-column grid and a new ServiceAdapter over
 * the item's list, and a tap maps the tapped service's type to a PageRouter route and opens it
 * from the context.
 */
package com.obdavel.xianyidian.presenter.ui.view.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.data.ServiceItem;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.adapter.ItemViewHolder2;
import com.obdavel.xianyidian.presenter.ui.view.adapter.ServiceAdapter;

import java.util.List;

/**
 * The home's grid of services, four a row; a tap opens the service's page, by its type as the
 * services tab numbers them.
 */
public class ServicesItem extends MultipleItem {

    private final List<ServiceItem> services;

    public ServicesItem(Context context, List<ServiceItem> services) {
        super(context);
        this.services = services;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_services;
    }

    @Override
    public void convert(ItemViewHolder2 helper) {
        RecyclerView recycler = helper.getView(R.id.home_services_recycler);
        // Each bind gives the recycler a new layout manager and adapter, replacing those of an
        // earlier bind.
        recycler.setLayoutManager(new GridLayoutManager(context, 4));
        ServiceAdapter adapter = new ServiceAdapter(R.layout.item_services_service, services);
        // The click reads the service from the item's own list by position, so the adapter's data
        // and this list must keep the same order and size.
        adapter.setOnItemClickListener((a, view, position) -> {
            String route = routeOf(services.get(position).getType());
            if (route != null) {
                // The context is cast to Activity, so the item must be built with an activity
                // context.
                PageRouter.navigateTo((Activity) context, route);
            }
        });
        recycler.setAdapter(adapter);
    }

    /**
     * Types 1 to 7 map to router constants and 14 to a literal path; any other type gives null and
     * the tap then does nothing. For example, type 4 opens ROUTE_TROUBLE_REPORT and type 8 opens
     * nothing.
     */
    private static String routeOf(int type) {
        switch (type) {
            case 1:
                return PageRouter.ROUTE_SCIENTIFIC_KNOWLEDGE;
            case 2:
                return PageRouter.ROUTE_HANDING_GUIDELINE;
            case 3:
                return PageRouter.ROUTE_PLANNING;
            case 4:
                return PageRouter.ROUTE_TROUBLE_REPORT;
            case 5:
                return PageRouter.ROUTE_PEOPLE_APPLY_BUILD;
            case 6:
                return PageRouter.ROUTE_COMPLAINTS;
            case 7:
                return PageRouter.ROUTE_RIDER_ACTIVITIES;
            case 14:
                return "/yidian/presenter/purchaseCar";
            default:
                return null;
        }
    }
}
