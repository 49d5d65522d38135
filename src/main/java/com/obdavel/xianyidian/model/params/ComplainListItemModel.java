/*
 * The same type is used both as the wrapper, through lists, and as each entry, through type_id and
 * type_val; type_id is an Integer and may be null.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.List;

public class ComplainListItemModel extends BaseData {

    public List<ComplainListItemModel> lists;

    public Integer type_id;
    public String type_val;




}
