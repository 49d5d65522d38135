/*
 * Screen callbacks for road planning: show the start and end stations, show route lines, and show
 * or hide a loading state.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.obdavel.xianyidian.model.params.StationDetailModel;

import java.util.List;

public interface RoadPlanView {

    void showStations(StationDetailModel start, StationDetailModel end, boolean drawEndStation);

    void showRoutes(List<DrivingRouteLine> lines, boolean clear);

    void showLoading();

    void hideLoading();

}
