/*
 * Holds a city name and the list of its districts, both fixed at construction; the list reference
 * is stored as passed, so the caller and this object share it.
 */
package com.obdavel.xianyidian.model.params;

import java.util.List;

/**
 * A city of the area picker, with its districts.
 */
public class CityModel {
    private String name;
    private List<DistrictModel> districtList;

    public CityModel(String name, List<DistrictModel> districtList) {
        this.name = name;
        this.districtList = districtList;
    }

    public String getName() {
        return name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }
}
