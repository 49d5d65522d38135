/*
 * Holds a list of coordinate points and a nums count. The count is kept as a string.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class DesireModel extends BaseData {
    private static final long serialVersionUID = 2963570329200075841L;
    public List<DesireList> lists;
    /**
     * A string, so it must be parsed before any arithmetic.
     */
    public String nums;

    public static class DesireList implements Serializable {
        private static final long serialVersionUID = 1157148798069750231L;
        public double latitude; //纬度
        public double longitude; //经度
    }
}
