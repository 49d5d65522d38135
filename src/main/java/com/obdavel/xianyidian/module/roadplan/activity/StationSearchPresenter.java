/*
 * Contract for finding stations along a driving route and loading one station's detail, with
 * results reported through the nested listener.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.obdavel.xianyidian.model.params.StationDetailModel;

import java.util.Set;

public interface StationSearchPresenter {

    void findStationsAlongRoute(DrivingRouteLine drivingRouteLine);

    void addListener(StationSearchListener listener);

    void loadStationDetail(StationDetailModel model);

    void removeListener(StationSearchListener listener);

    void loadStationCache();

    interface StationSearchListener {
        void onStationsFound(Set<StationDetailModel> stationDetailModels);

        /**
         * The first argument is the station that was asked about, or null when
         * RoadPlanStationManager reloads; the detail may be null.
         */
        void onStationLoaded(StationDetailModel stationDetailModel, StationDetailModel loadedDetail);
    }

}
