/*
 * Lists third-party tools, each with a name, icon and link string. ThirdTool itself extends
 * BaseData, so each entry also carries BaseData's members.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.util.List;

public class ThirdTools extends BaseData {

    /**
     * name :
     * icon :
     * link :
     */
    public List<ThirdTool> lists;

    public static class ThirdTool extends BaseData{
        public String name;
        public String icon;
        public String link;
    }
}
