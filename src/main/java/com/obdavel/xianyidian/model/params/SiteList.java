/*
 * The same class models both the response page, through lists, and each item inside it.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.List;

public class SiteList extends BaseData{
    public String report_id;
    public String site_name;
    public String carr_name;
    public Long create_time;
    public List<SiteList> lists;

}
