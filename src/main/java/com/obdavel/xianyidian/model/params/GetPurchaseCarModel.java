/*
 * Holds a car brand list: a public list of CarBrandModel entries, each with id, brand_name, chr,
 * create_time and brand_pic_url, all as public strings with no accessors.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

/****************************************************
 * 功能说明:车品牌列表
 ****************************************************/

public class GetPurchaseCarModel extends BaseData {
    private static final long serialVersionUID = 8177965733468268985L;
    public List<CarBrandModel> lists;

    public static class CarBrandModel implements Serializable {
        private static final long serialVersionUID = 6398600837402144082L;
        public String id;
        public String brand_name;
        public String chr;
        public String create_time;
        public String brand_pic_url;
    }
}
