/*
 * Top of the area picker tree: a province holds CityModel entries, and each of those holds
 * DistrictModel entries. The city list reference is stored as given.
 */
package com.obdavel.xianyidian.model.params;

import java.util.List;

/**
 * A province of the area picker, with its cities.
 */
public class ProvinceModel {
    private String name;
    private List<CityModel> cityList;

    public ProvinceModel(String name, List<CityModel> cityList) {
        this.name = name;
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }
}
