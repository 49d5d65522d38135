/*
 * Holds one count, the number of phone bindings.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class BindPhoneNumsModel extends BaseData {
    public int bindphone_nums;
}
