/*
 * Holds a list of carriers, each with an id, a name and two icon links.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class CarrActiveModel extends BaseData {


    public List<CarrActive> lists;

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and changing
     * the fields changes it.
     */
    public static class CarrActive implements Serializable {
        public String carr_id;
        public String carr_name;
        public String icon_dim;
        public String icon_light;
    }

}
