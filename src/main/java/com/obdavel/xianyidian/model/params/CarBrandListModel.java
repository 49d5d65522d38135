/*
 * Holds a list of car brands. Each brand carries its own list of car models, so the data forms a
 * two-level tree.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class CarBrandListModel extends BaseData {

    private static final long serialVersionUID = 8177965733468268985L;
    public List<CarBrandModel> lists;

    /**
     * One model of a brand, which points back to its brand through the car_id string.
     */
    public static class CarModel implements Serializable {
        private static final long serialVersionUID = 6398600837402144082L;
        public String create_time;
        public String id;
        public String modelname;
        public String car_id;
        public String state;
    }

    /**
     * chr is a plain string kept with the brand; carmodels holds the models that belong to this
     * brand.
     */
    public static class CarBrandModel implements Serializable {
        private static final long serialVersionUID = 6398600837402144082L;
        public String name;
        public String logo;
        public String id;
        public String create_time;
        public String chr;
        public List<CarModel> carmodels;
    }
}
