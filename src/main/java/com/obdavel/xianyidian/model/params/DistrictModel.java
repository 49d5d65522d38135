/*
 * Immutable holder of one district name, the level below CityModel's district list.
 */
package com.obdavel.xianyidian.model.params;

/**
 * A district of the area picker.
 */
public class DistrictModel {
    private String name;

    public DistrictModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
