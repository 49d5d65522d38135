/*
 * Declares what the station map screen must do: show a marker bitmap with text, a banner, and a
 * station's detail at given coordinates, and dismiss loading.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.graphics.Bitmap;

import com.obdavel.xianyidian.model.params.BannerModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;

public interface IStationMapView {
    void showMarker(Bitmap bitmap,String msg);

    void showBanner(BannerModel.Banner banner);

    void showStationDetail(StationDetailModel stationDetailModel, double latitude, double longitude);

    void dismissLoading();
}
