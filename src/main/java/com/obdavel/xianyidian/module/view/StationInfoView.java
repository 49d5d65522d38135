/*
 * Builds one inflated card and refills its three text rows in place. bindStation fills them from a
 * charging station and keeps that station for the detail button, while setData fills them from a
 * test station's name, address and phone. The detail button only appears when a listener was
 * given. A tap passes on the last station bound and does nothing before the first bindStation.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.DecectStationInfoModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;

/**
 * The card a map's info window shows for a station: its name, place and piles, or a car test station's name, address
 * and phone. With a listener, its detail button opens the charging station.
 */
public class StationInfoView {

    public interface StationInfoListener {
        void openStationDetail(StationDetailModel station);
    }

    private final View view;
    private final TextView nameView;
    private final TextView addressView;
    private final TextView infoView;
    final TextView actionView;
    private StationDetailModel station;

    public StationInfoView(Context context) {
        this(context, null);
    }

    public StationInfoView(Context context, final StationInfoListener listener) {
        view = LayoutInflater.from(context).inflate(R.layout.view_station_info, null);
        nameView = view.findViewById(R.id.tv_station_name);
        addressView = view.findViewById(R.id.tv_address);
        infoView = view.findViewById(R.id.tv_info);
        actionView = view.findViewById(R.id.tv_action);
        View detail = view.findViewById(R.id.tv_station_detail);
        // Hidden without a listener, so the click handler below, which calls the listener, can
        // only be reached when one exists.
        detail.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Still null until bindStation has run, so an early tap is ignored.
                if (station != null) {
                    listener.openStationDetail(station);
                }
            }
        });
    }

    /** A charging station: free piles of all, fast and slow. */
    public void bindStation(StationDetailModel station) {
        this.station = station;
        // For 2 of 4 fast and 1 of 3 slow piles free, the info row reads 快充：2/4  慢充：1/3; a missing
        // geo leaves the address empty.
        show(station.title, station.geo == null ? "" : station.geo.location, "快充：" + station.fast_available + "/"
                + station.quick_num + "  慢充：" + station.slow_available + "/" + station.slow_num);
    }

    /** A car test station. */
    public void setData(DecectStationInfoModel model) {
        show(model.name, model.address, model.phone);
    }

    private void show(String name, String address, String info) {
        nameView.setText(name);
        addressView.setText(address);
        infoView.setText(info);
    }

    public View getView() {
        return view;
    }
}
