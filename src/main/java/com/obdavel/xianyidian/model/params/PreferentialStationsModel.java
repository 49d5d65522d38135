/*
 * Lists discount entries, each pairing one url with a list of string ids, so one url can apply to
 * several ids.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.List;

public class PreferentialStationsModel extends BaseData{
    public static class PreferentialStationItem extends BaseData{

        public String url;
        public List<String> id;
    }

    public List<PreferentialStationItem> lists;
}
