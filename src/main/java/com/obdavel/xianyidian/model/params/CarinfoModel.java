/*
 * Carries three integer car fields, and toString prints them for logging.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class CarinfoModel extends BaseData {
    public int vehicle;
    public int vehicle_model;
    public int vehicle_org;

    @Override
    public String toString() {
        // The text order differs from the field order: vehicle_model comes first and vehicle comes
        // last.
        return "CarinfoModel{" +
                "vehicle_model=" + vehicle_model +
                ", vehicle_org=" + vehicle_org +
                ", vehicle=" + vehicle +
                '}';
    }
}
