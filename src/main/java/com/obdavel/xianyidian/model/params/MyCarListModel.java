/*
 * Holds the user's car list, each car with its model, plate, brand logo, state and id.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class MyCarListModel extends BaseData {
    private static final long serialVersionUID = 9142088162403822998L;
    public List<MyCarModel> lists;

    public static class MyCarModel implements Serializable {
        private static final long serialVersionUID = 235309751866411822L;
        public String modelname;
        public String modelimage;
        public String car_number;
        public String car_no;
        public String name;
        public String logo;
        /**
         * The state is an int code with no meanings listed here.
         */
        public int state;
        public String id;
    }
}
