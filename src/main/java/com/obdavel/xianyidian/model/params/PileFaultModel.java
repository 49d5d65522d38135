/*
 * Holds a list of fault entries, each with an id, a time and info text.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：电桩故障汇总信息
 */
public class PileFaultModel extends BaseData {

    public List<PileFaultItem> lists;

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape.
     */
    public static class PileFaultItem implements Serializable {
        public String fau_id;
        public String create_time;
        public String info;
    }
}
