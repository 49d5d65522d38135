/*
 * Holds a list of points, each a latitude and longitude pair of doubles, in a public field of a
 * BaseData subclass; unset coordinates read 0.0.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class DetectModel extends BaseData {

    private static final long serialVersionUID = 2963570329200075841L;
    public List<DetectList> lists;

    public static class DetectList implements Serializable {
        private static final long serialVersionUID = 1157148798069750231L;
        public double latitude;
        public double longitude;
    }
}
