/*
 * The list entries have the same four fields as CarrActiveModel, but this class declares explicit
 * serialVersionUIDs.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：搜索-首页运营商数据返回model
 */
public class CarrinfoListModel extends BaseData {

    private static final long serialVersionUID = 8177965733468268985L;
    public List<Carrinfo> lists;

    /**
     * icon_dim and icon_light are two separate icon links for the same carrier.
     */
    public static class Carrinfo implements Serializable {
        private static final long serialVersionUID = 6398600837402144082L;
        public String carr_id;
        public String carr_name;
        public String icon_dim;
        public String icon_light;
    }
}
