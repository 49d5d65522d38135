/*
 * The fragment inflates the station detail layout, optionally registers it with an
 * AutoHeightViewPager, and fills its text views from a StationDetailsBean. The bean can come
 * before or after the view exists. showDetails always stores it, and onViewCreated replays the
 * stored bean, so the calls may come in either order.
 */
package com.obdavel.xianyidian.module.pilemap.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.StationDetailsBean;
import com.obdavel.xianyidian.presenter.widget.AutoHeightViewPager;

/**
 * The station tab of StationDetailsActivity: address, opening hours, prices, parking, payment and remark. When built
 * with a pager it registers its view with that pager as page 0.
 */
public class StationDetailsFragment extends Fragment {
    /**
     * Set only through the second constructor. When the system recreates the fragment, it uses the
     * empty constructor, so this stays null and nothing is registered.
     */
    private AutoHeightViewPager viewPager;
    /**
     * The last bean passed to showDetails. onViewCreated needs it when the data arrived before the
     * view.
     */
    private StationDetailsBean details;

    public StationDetailsFragment() {
    }

    /**
     * Lint flags fragments with constructors that take arguments. The annotation silences that
     * warning for this one.
     */
    @SuppressLint("ValidFragment")
    public StationDetailsFragment(AutoHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station_details, container, false);
        if (viewPager != null) {
            // Registers the inflated view under index 0 each time the view is created.
            viewPager.addPageView(view, 0);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies data that showDetails stored while no view existed yet.
        if (details != null) {
            showDetails(details);
        }
    }

    /** Shows the details now, or once the view exists. */
    public void showDetails(StationDetailsBean details) {
        // Stored first, so a call that arrives before the view still takes effect later through
        // onViewCreated.
        this.details = details;
        View view = getView();
        if (view == null) {
            return;
        }
        // A missing geo object is passed as null, which setText turns into an empty address.
        setText(view, R.id.tv_address, details.getGeo() == null ? null : details.getGeo().getLocation());
        setText(view, R.id.tv_open_time, details.getOpen_time());
        setText(view, R.id.tv_elec_price, details.getElec_price());
        setText(view, R.id.tv_serv_price, details.getServ_price());
        setText(view, R.id.tv_park_price, details.getPark_expense());
        setText(view, R.id.tv_payment_val, details.getPay_model());
        setText(view, R.id.tv_tip_val, details.getRemark());
    }

    /**
     * Every id must name a TextView in the inflated layout, or the cast fails. Null values are
     * shown as empty text.
     */
    private static void setText(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text == null ? "" : text);
    }
}
