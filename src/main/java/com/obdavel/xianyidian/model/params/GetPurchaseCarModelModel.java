/*
 * Holds a public list of entries, each with an id, model_name, model_pic_url and a price range
 * split into min_money and max_money strings.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

/****************************************************
 * 功能说明:车型获取
 ****************************************************/

public class GetPurchaseCarModelModel extends BaseData {
    private static final long serialVersionUID = 8177965733468268985L;
    public List<CarBrandModel> lists;

    public static class CarBrandModel implements Serializable {
        private static final long serialVersionUID = 6398600837402144082L;
        public String id;
        public String model_name;
        public String model_pic_url;
        /**
         * Both bounds are text, so ordering them needs numeric parsing; compared as strings, "9"
         * sorts after "10".
         */
        public String min_money;
        public String max_money;
    }
}
