/*
 * Carries one int type on top of BaseData. Like any int field, it is 0 until set.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class UpDownModel extends BaseData {
    private static final long serialVersionUID = 1L;
    public int type;

}
