/*
 * Carries a single url string on top of BaseData, with a fixed serialization id.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class UpdateimageModel extends BaseData {

    private static final long serialVersionUID = 1L;
    public String url;

}
