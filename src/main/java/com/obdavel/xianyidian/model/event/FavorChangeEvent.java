/*
 * Wraps one StationDetailModel in a public field, storing the reference exactly as it was passed
 * in.
 */
package com.obdavel.xianyidian.model.event;

import com.obdavel.xianyidian.model.params.StationDetailModel;

public class FavorChangeEvent {
    public StationDetailModel model;

    public FavorChangeEvent(StationDetailModel model) {
        this.model = model;
    }
}
