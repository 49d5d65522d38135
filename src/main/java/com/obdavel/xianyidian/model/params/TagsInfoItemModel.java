/*
 * Deprecated flat record of one comment tag, with its comid, tag text, state and creation time all
 * kept as strings.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

@Deprecated
public class TagsInfoItemModel extends BaseData {

    /**
     * comid : 2
     * tags : 边充电边玩手机
     * state : 1
     */
    private static final long serialVersionUID = 1L;
    public String comid;
    public String tags;
    public String state;
    public String create_time;
}
