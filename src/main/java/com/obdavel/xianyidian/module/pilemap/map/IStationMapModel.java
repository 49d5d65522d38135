/*
 * Declares the data side of the station map: loading, searching, reloading and clearing station
 * data, and reading the loaded station list and two carrier lists. Loaded results are reported
 * through the nested DataCallback, which has one method for each kind of data.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import com.obdavel.xianyidian.model.params.BannerModel;
import com.obdavel.xianyidian.model.params.CarrinfoListModel;
import com.obdavel.xianyidian.model.params.PreferentialStationsModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.StationListModel;

import java.util.List;

public interface IStationMapModel {
    void loadData();

    void searchStations(String keyword);


    StationListModel getStationList();

    List<CarrinfoListModel.Carrinfo> getCarrinfoHistory();

    List<CarrinfoListModel.Carrinfo> getCarrinfos();

    boolean isLoading();

    void clearData();

    void reload();

    /**
     * 数据加载回调
     */
    interface DataCallback {
        void onStationListLoaded(StationListModel stationListModel);

        void onStationDetailLoaded(StationDetailModel stationDetail);

        void onPreferentialLoaded(PreferentialStationsModel preferentialStationsModel);

        /**
         * This is the only callback that hands over a single item, a Banner, rather than a whole
         * model. onBannersLoaded delivers the full BannerModel.
         */
        void onBannerLoaded(BannerModel.Banner banner);

        void onBannersLoaded(BannerModel bannerModel);
    }
}
