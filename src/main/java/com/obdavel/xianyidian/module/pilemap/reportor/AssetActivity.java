/*
 * Lists the piles of one station, passed in as the "StationDetailModel" extra, and keeps the
 * shared report-id set AssetPile.rtnPilesStr in step with what the user does. loadPiles fetches
 * the list and rebuilds the adapter. A delete request comes in as a SiteEvent on the EventBus;
 * deletePile sends it to the server, updates rtnPilesStr and loads the list again. Adding opens
 * AssetDetailActivity, and onRestart reloads the list when the user comes back from it. The bus
 * registration lasts from onCreate to onDestroy.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.data.network.loader.AssetPileListLoader;
import com.obdavel.xianyidian.data.network.loader.DeleteAssetPileLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.event.SiteEvent;
import com.obdavel.xianyidian.model.params.AssetPile;
import com.obdavel.xianyidian.model.params.AssetPileListModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.module.pilemap.adapter.AssetsAdapter;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * The piles of the station being corrected, the known ones and those the user reported. A row's
 * delete reports a known pile as gone or takes a reported one back; the title's button reports a
 * new pile. The ids of these pile reports go with the correction, in AssetPile.rtnPilesStr.
 */
public class AssetActivity extends YdBaseActivity {

    private ListView listview;
    private AssetsAdapter adapter;
    /**
     * Read from the extras in onCreate, so the extras must be present; its station_id keys the
     * list request and, parsed, gives the new pile's site id.
     */
    private StationDetailModel stationDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset);
        // Registered before the first load, so a row can post its SiteEvent as soon as the list
        // shows it.
        EventBus.getDefault().register(this);
        setTopTitle("电桩资产");
        stationDetail = (StationDetailModel) getIntent().getExtras().getSerializable("StationDetailModel");
        titleView.setRightButton("添加电桩", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // station_id must be a decimal integer string here; anything else makes parseInt
                // throw NumberFormatException on the tap.
                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, AssetDetailActivity.class)
                        .putExtra("site_id", Integer.parseInt(stationDetail.station_id)));
            }
        });
        listview = (ListView) findViewById(R.id.listview);
        loadPiles();
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    private void loadPiles() {
        new AssetPileListLoader(stationDetail.station_id).load(new LoaderListener<AssetPileListModel>() {
            @Override
            public void onLoadEnd(int pageflag, AssetPileListModel model) {
                // a new adapter each load: the swipe adapter binds a row only when it makes it
                listview.setAdapter(adapter = new AssetsAdapter(activity));
                // A null model or list gives an empty list, so the screen shows no rows rather
                // than the rows of an earlier load.
                adapter.addPiles(model != null && model.lists != null ? model.lists : new ArrayList<AssetPile>(),
                        stationDetail.station_id);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // On failure the previous adapter and rows stay; an empty message falls back to a
                // fixed text.
                ToastUtil.show(TextUtils.isEmpty(errMsg) ? "获取信息失败" : errMsg);
            }
        });
    }

    @Subscribe
    public void onEvent(SiteEvent event) {
        // Events without pileInfo are ignored by this screen.
        if (event.pileInfo != null) {
            deletePile(event.pileInfo);
        }
    }

    private void deletePile(final AssetPile pile) {
        // Example: deleting a reported pile with repile_id 12 removes "12" from the set; deleting
        // a known pile (repile_id 0) whose answer carries repile_id 34 adds "34". Ids are kept as
        // strings.
        new DeleteAssetPileLoader(pile).load(new LoaderListener<AssetPile>() {
            @Override
            public void onLoadEnd(int pageflag, AssetPile result) {
                // a pile reported here is taken back; a known one is now reported as gone
                if (pile.repile_id != 0) {
                    AssetPile.rtnPilesStr.remove("" + pile.repile_id);
                } else {
                    AssetPile.rtnPilesStr.add("" + result.repile_id);
                }
                // The list is reloaded after the set is updated, so the rows match the server's
                // state.
                loadPiles();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // On failure neither the set nor the list changes.
                ToastUtil.show(TextUtils.isEmpty(errMsg) ? "提交失败" : errMsg);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Covers the return from AssetDetailActivity, whose new pile must show here, and every
        // other return to this screen.
        loadPiles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so the bus no longer holds or calls the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
