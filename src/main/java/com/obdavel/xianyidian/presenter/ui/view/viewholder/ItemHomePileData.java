/*
 * Binds the home list's nearest-station card. The first bind that finds a stored location starts
 * two loads in a chain: the nearby-site list for that position, then the detail of its first
 * entry. Each bind, and the detail's arrival, calls show, which fills the pile view once both the
 * view and the station exist. Location and station stay in the item, so later binds reuse them
 * without loading again.
 */
package com.obdavel.xianyidian.presenter.ui.view.viewholder;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.NearsiteLoader;
import com.obdavel.xianyidian.data.network.loader.StationDetail;
import com.obdavel.xianyidian.model.params.NearsiteListModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.module.view.HomePileView;
import com.obdavel.xianyidian.presenter.ui.base.adapter.ItemViewHolder2;

/**
 * The station nearest to the user's location, as a card: found among the nearby stations, then
 * loaded in detail.
 */
public class ItemHomePileData extends MultipleItem {

    private BDLocation location;
    private StationDetailModel station;
    private HomePileView pileView;

    public ItemHomePileData(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_pile_data;
    }

    @Override
    public void convert(ItemViewHolder2 helper) {
        pileView = helper.getView(R.id.home_pile_view);
        // The location is read only while none is held. Once one is found the loads start a single
        // time and later binds skip them; a bind made before any location is stored tries again on
        // the next bind.
        if (location == null) {
            location = MemoryDataStore.getInstance().getDbLocation();
            if (location != null) {
                loadNearest();
            }
        }
        show();
    }

    private void loadNearest() {
        NearsiteLoader loader = new NearsiteLoader();
        // The request takes longitude first, then latitude.
        loader.setRequestParams(location.getLongitude(), location.getLatitude());
        loader.setLoadListener(new LoaderListener<NearsiteListModel>() {
            @Override
            public void onLoadEnd(int flag, NearsiteListModel result) {
                // Only the first entry of the result is used; a missing or empty list ends the
                // chain with no card.
                if (result != null && result.lists != null && !result.lists.isEmpty()) {
                    loadDetail(result.lists.get(0).site_id);
                }
            }

            @Override
            public void onLoadError(int flag, int errCode, String errMsg) {
            }
        });
        loader.reload();
    }

    private void loadDetail(String stationId) {
        StationDetail loader = new StationDetail(stationId);
        loader.setLoadListener(new LoaderListener<StationDetailModel>() {
            @Override
            public void onLoadEnd(int flag, StationDetailModel result) {
                // The detail can arrive after the view was bound, so show draws it into the last
                // bound view.
                station = result;
                show();
            }

            @Override
            public void onLoadError(int flag, int errCode, String errMsg) {
            }
        });
        loader.reload();
    }

    private void show() {
        // Draws only when both exist; location is always set whenever station is, because the
        // detail loads only after a location was found.
        if (pileView != null && station != null) {
            pileView.setStationData(station, location.getLatitude(), location.getLongitude());
        }
    }
}
