/*
 * Lists the charging piles of the station whose id arrives in the "station_id" extra, and returns
 * the pile the user taps. onCreate finds the views, attaches the listeners and the adapter, then
 * starts the load. A successful load fills pileList and hands it to the adapter. A tap sends back
 * the pile's display name and id under result code 20 and finishes. The cancel button finishes
 * without setting a result.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.PileColletionLoader;
import com.obdavel.xianyidian.model.params.PilesStateModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.module.pilemap.adapter.ErrorObjAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 错误上报模块，选择错误充电桩
 */
public class ChoosePileNoActivity extends YdBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private String stationId;

    // 取消按钮
    private Button cancelButton;

    private ListView pileListView;
    private ErrorObjAdapter pileAdapter;
    /**
     * Stays null until a load returns a non-null model; onItemClick reads it by position, and the
     * adapter gets the same list, so the positions match.
     */
    private List<StationDetailModel.PileInfo> pileList;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pile_no);
        stationId = getIntent().getStringExtra("station_id");
        initHelpers();
        bindListeners();
        // The adapter is attached before loadPiles, so the loader result can be pushed straight
        // into it when it arrives.
        setupAdapter();
        loadPiles();
    }

    private void initHelpers() {
        cancelButton = (Button) findViewById(R.id.btn_cancle);
        pileListView = (ListView) findViewById(R.id.listview);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        pileListView.setOnItemClickListener(this);
    }

    private void setupAdapter() {
        pileAdapter = new ErrorObjAdapter(this);
        pileListView.setAdapter(pileAdapter);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle:
                finish();
                break;
        }
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped pile's number gets a suffix for display, e.g. pile_no "3" becomes "3号充电桩".
        String errorObjPileNo = pileList.get(position).pile_no + "号充电桩";
        String errorObjPileId = pileList.get(position).pile_id;
        pileAdapter.setSelectedPosition(position);
        pileAdapter.notifyDataSetInvalidated();
        Intent data = new Intent();
        data.putExtra("errorObjPileNo", errorObjPileNo);
        data.putExtra("errorObjPileId", errorObjPileId);
        // Callers must check for result code 20; the cancel button leaves the default canceled
        // result.
        setResult(20, data);
        finish();
    }

    private void loadPiles() {
        // 设备数据
        PileColletionLoader loader = new PileColletionLoader(stationId);
        loader.setLoadListener(new LoaderListener<PilesStateModel>() {
            @Override public void onLoadEnd(int pageflag, PilesStateModel model) {
                if (model != null) {
                    pileList = new ArrayList<>();
                    // Each pile is copied into a new list, which replaces any earlier list before
                    // the adapter receives it.
                    for (StationDetailModel.PileInfo pile : model.piles) {
                        pileList.add(pile);
                    }
                    pileAdapter.setPiles(pileList);
                }
            }

            // Load errors are ignored, so no message is shown and nothing is retried.
            @Override public void onLoadError(int pageflag, int errCode, String errMsg) {
            }
        });
        loader.reload();
    }
}
