/*
 * Wraps a single url string, the only field added to BaseData.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class ThirdPayUrlModel extends BaseData {

    public String url;

}
