/*
 * Wraps a StationInfoView for the road-plan map and keeps the last bound station, its batch info
 * and its route flag, so the action button can hand all three to the callback. Until bind has run,
 * model is null and taps on the button are ignored.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.view.View;

import com.obdavel.xianyidian.model.params.StationDetailModel;

/**
 * A station's info window card on the road plan map: besides the station, a button that adds it to the route or, when
 * the route passes it already, takes it out.
 */
public class StationInfoPresenter {

    /**
     * Extends the view's listener, so one object serves both the card and the route button.
     */
    public interface StationInfoCallback extends StationInfoView.StationInfoListener {
        void addStation(StationDetailModel station, StationDetailModel batchInfo, boolean inPath);
    }

    private final StationInfoView infoView;
    private StationDetailModel model;
    private StationDetailModel batchInfo;
    private boolean inPath;

    public StationInfoPresenter(Context context, final StationInfoCallback callback) {
        infoView = new StationInfoView(context, callback);
        infoView.actionView.setVisibility(View.VISIBLE);
        infoView.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model != null) {
                    callback.addStation(model, batchInfo, inPath);
                }
            }
        });
    }

    /** The station, its pile counts (batchInfo, or the station's own when null) and whether the route passes it. */
    public void bind(StationDetailModel model, StationDetailModel batchInfo, boolean inPath) {
        this.model = model;
        this.batchInfo = batchInfo;
        this.inPath = inPath;
        // Example: with batchInfo null the card shows the station's own data, while the callback
        // still gets null as batchInfo.
        infoView.bindStation(batchInfo == null ? model : batchInfo);
        // The label follows inPath, so the button reads as removing the station when the route
        // already passes it.
        infoView.actionView.setText(inPath ? "移出路线" : "加入路线");
    }

    public View getView() {
        return infoView.getView();
    }
}
